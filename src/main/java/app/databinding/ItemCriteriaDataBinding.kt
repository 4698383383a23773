/*
 * Binds one line of search criteria text. setCriteria stores the string, marks the binding dirty
 * and requests a rebind. executeBindings then clears the flag and copies the string into the view.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R

/** One criterion of an advanced search (item_criteria_data), shown above its results, e.g. "Price: $10.00 - $50.00". */
class ItemCriteriaDataBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * The only mapped view is the root, which is the text view itself.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 1, null, null))

    @JvmField
    val criteriaText = bindings[0] as AppCompatTextView

    var mCriteria: String? = null

    /**
     * This starts as true, so hasPendingBindings reports work before any setter runs, even though
     * init requests no rebind.
     */
    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    fun setCriteria(criteria: String?) {
        mCriteria = criteria
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        // A non-null value that is not a String throws ClassCastException.
        11 -> { setCriteria(variable as String?); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // A null criteria string clears the text.
        criteriaText.text = mCriteria
    }
}
