/*
 * Holds the views of a multi-select attribute shown as images: the label, the RecyclerView of
 * options and the error text. No variables are bound and executeBindings is empty, so the list's
 * adapter and the selection belong to the code that holds the binding.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R

/** A multi-select attribute shown as images (layout_multiselect_image): label and the options' list. */
class LayoutMultiselectImageBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    TextRecyclerBinding(component, root, 0, bindings[1] as AppCompatTextView, bindings[0] as LinearLayoutCompat, bindings[2] as RecyclerView, bindings[3] as AppCompatTextView) {

    /**
     * Slot 0 is the root LinearLayoutCompat and slots 1 to 3 come from the ids in sViewsWithIds.
     * They reach the base in the order label, root, list, error.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, sViewsWithIds))

    init {
        root.tag = null
        root.setTag(R.id.dataBinding, this)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
        requestRebind()
    }

    override fun executeBindings() {
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.label, 1)
            put(R.id.rv_value, 2)
            put(R.id.tv_error, 3)
        }
    }
}
