/*
 * Binds one address row. The base class holds the address text view, the address and the handler,
 * and this class adds the edit and delete buttons. setAddress marks the row dirty and requests a
 * rebind. executeBindings then renders the address as HTML and themes both buttons. The click
 * listeners read the address and handler only when tapped.
 */
package app.databinding

import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import app.ui.handlers.AddressBookNavigator
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.user.AddressData

/** One of the other addresses of the address book (item_additional_address), with edit and delete. */
class ItemAdditionalAddressBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    AddressBinding(component, root, 0, bindings[1] as AppCompatTextView) {

    /**
     * mapBindings looks for four views: index 1 is the address text handed to the base, 2 is edit
     * and 3 is delete.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, null))

    val editButton = bindings[2] as AppCompatTextView
    val deleteButton = bindings[3] as AppCompatTextView

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
        // Each tap passes the id of the address set at that moment. If the address or the handler
        // is null, nothing happens.
        editButton.setOnClickListener { address?.let { handler?.openAddressEdit(it.id) } }
        deleteButton.setOnClickListener { address?.let { handler?.deleteAddress(it.id) } }
        invalidateAll()
    }

    override fun setAddress(address: AddressData?) {
        this.address = address
        invalidateAll()
    }

    override fun setHandler(handler: AddressBookNavigator?) {
        // No rebind is requested, since the handler is read only when a button is tapped.
        this.handler = handler
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // A null address shows as empty text.
        addressText.text = Html.fromHtml(address?.value ?: "", Html.FROM_HTML_MODE_COMPACT)
        BindingAdapterUtils.setAppThem(editButton, 12)
        BindingAdapterUtils.setAppThem(deleteButton, 12)
    }
}
