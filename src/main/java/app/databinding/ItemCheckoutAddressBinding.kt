/*
 * Binds one checkout address row using a single boolean dirty flag. Setting data marks the flag
 * and requests a rebind. executeBindings clears it, loads the address value as HTML text, and
 * shows or hides the check.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.checkout.BillingShippingAddress

/** One address of checkout's address list (item_checkout_address): its text, and a check on the one picked. */
class ItemCheckoutAddressBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * Three views: the root at index 0, the text at 1 and the check at 2.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    val addressText = bindings[1] as AppCompatTextView
    val checkIcon = bindings[2] as AppCompatImageView

    var data: BillingShippingAddress? = null
        set(value) {
            field = value
            invalidateAll()
        }

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    /**
     * No variable ids are accepted; data is set through its property.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        BindingAdapterUtils.setLoadHtmlText(addressText, data?.value)
        // The check shows only when data is non-null and isSelected is true. INVISIBLE rather than
        // GONE keeps the row's layout the same either way.
        checkIcon.visibility = if (data?.isSelected == true) View.VISIBLE else View.INVISIBLE
    }
}
