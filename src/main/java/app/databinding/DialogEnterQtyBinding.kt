/*
 * Gives typed access to the quantity EditText of a dialog layout. The layout has no variables, so
 * every rebind hook does nothing.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R

/** The quantity field of the dialog that asks for a new quantity (dialog_enter_qty). */
class DialogEnterQtyBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * Two slots: slot 0 is the root, which is not kept, and slot 1 is the input, found by its id
     * through VIEWS_WITH_IDS.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 2, null, VIEWS_WITH_IDS))

    companion object {
        private val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(R.id.qty_input, 1)
        }
    }

    /**
     * The cast throws ClassCastException if qty_input in the layout is not an EditText.
     */
    val qtyInput = bindings[1] as EditText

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
