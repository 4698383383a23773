/*
 * Holds the guest-checkout and login buttons of the checkout choice sheet; the binding has no
 * variables and sets no listeners, so click handling must be set on the exposed buttons.
 */
package app.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R

/** The sheet that asks a guest how to check out (fragment_proceed_checkout_bottom_sheet): as a guest, or after logging in. */
class FragmentProceedCheckoutBottomSheetBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    val guestCheckoutBtn = bindings[1] as Button
    val loginBtn = bindings[2] as Button

    init {
        root.setTag(R.id.dataBinding, this)
    }

    /**
     * Nothing is ever marked dirty: invalidateAll does no work, hasPendingBindings stays false and
     * executeBindings has nothing to apply.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
