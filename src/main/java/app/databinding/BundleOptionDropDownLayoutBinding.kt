/*
 * Finds a drop-down bundle option's title, spinner and quantity controls by their ids and exposes
 * them. It has no layout variables, so it never rebinds and every binding hook does nothing.
 * Callers fill and wire the views themselves.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R

/** A bundle part chosen from a drop-down, with its quantity (bundle_option_drop_down_layout). */
class BundleOptionDropDownLayoutBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * Six slots. Each id in VIEWS_WITH_IDS lands at its mapped slot from 1 to 5, and slot 0 is not
     * read.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 6, null, VIEWS_WITH_IDS))

    companion object {
        // These slot numbers must match the indices the properties below read. Changing one
        // without the other casts the wrong view and fails at runtime.
        private val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(R.id.bundle_option_title, 1)
            put(R.id.bundle_option_spinner, 2)
            put(R.id.bundle_qty_decrement, 3)
            put(R.id.bundle_qty, 4)
            put(R.id.bundle_qty_increment, 5)
        }
    }

    val bundleOptionTitle = bindings[1] as AppCompatTextView
    val bundleOptionSpinner = bindings[2] as AppCompatSpinner
    val bundleQtyDecrement = bindings[3] as AppCompatTextView
    val bundleQty = bindings[4] as AppCompatTextView
    val bundleQtyIncrement = bindings[5] as AppCompatTextView

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {
    }

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
    }
}
