/*
 * Attaches a binding object to the quantity pop-up's root with no variables and nothing to bind,
 * so invalidation and executeBindings do nothing and no rebind is ever pending.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R

/** The quantity pop-up's root (qty_popup_menu); the code binds no view in it. */
class QtyPopupMenuBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    init {
        // The returned one-slot array is not kept.
        mapBindings(component, root, 1, null, null)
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
