package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R

/** One recent search (item_recent_searches): its term. */
class ItemRecentSearchesBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 2, null, null))

    @JvmField
    val searchTermText = bindings[1] as AppCompatTextView

    var mSearchTerm: String? = null

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    fun setSearchTerm(term: String?) {
        mSearchTerm = term
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> { setSearchTerm(variable as String?); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        searchTermText.text = mSearchTerm
    }
}
