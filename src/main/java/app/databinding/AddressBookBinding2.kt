/*
 * Finds the address book screen's views and wires the edit and add buttons to the navigator. It
 * redraws visibility and address text from the loading flag and the address book. Setting loading
 * or the address book marks the binding dirty and requests a rebind. executeBindings then
 * recomputes every view from the current values in one pass. The navigator is only read when a
 * button is tapped, so its setter does not rebind.
 */
package app.databinding

import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.AddressBookNavigator
import com.airbnb.lottie.LottieAnimationView
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.user.AddressBookResponseModel

/**
 * The address book (activity_address_book): the default billing and shipping addresses with their
 * edit buttons, the other addresses in addressRecycler, the add-new-address button and the loader.
 */
class AddressBookBinding2 private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    AddressBookBinding(component, root, 0, bindings[10] as RecyclerView, bindings[9] as LottieAnimationView) {

    /**
     * Eleven slots. Slot 10, the recycler, is filled by its id through sViewsWithIds. The other
     * slots come from the layout's binding tags and are read by the properties below and by the
     * parent constructor.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 11, null, sViewsWithIds))

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.address_recycler, 10) }
    }

    val billingContainer = bindings[1] as LinearLayout
    val billingText = bindings[2] as AppCompatTextView
    val billingEditButton = bindings[3] as AppCompatTextView
    val shippingContainer = bindings[4] as LinearLayout
    val shippingText = bindings[5] as AppCompatTextView
    val shippingEditButton = bindings[6] as AppCompatTextView
    val noOtherAddressText = bindings[7] as AppCompatTextView
    val addNewAddressButton = bindings[8] as AppCompatButton

    /**
     * Starts true so a fresh binding reports pending work. executeBindings clears it, and each
     * invalidateAll sets it again. It is declared before init, so it is initialised by the time
     * init calls invalidateAll.
     */
    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
        // The listeners read addressBook and addressActions when tapped, not now, so later setter
        // calls take effect without re-wiring. If either is null, a tap does nothing.
        billingEditButton.setOnClickListener { addressBook?.let { addressActions?.openAddressEdit(it.billingAddress.id) } }
        shippingEditButton.setOnClickListener { addressBook?.let { addressActions?.openAddressEdit(it.shippingAddress.id) } }
        addNewAddressButton.setOnClickListener { addressActions?.openAddressEdit("") }
        invalidateAll()
    }

    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        invalidateAll()
    }

    override fun setAddressBook(addressBook: AddressBookResponseModel?) {
        this.addressBook = addressBook
        invalidateAll()
    }

    /**
     * Only stored, with no rebind, since executeBindings reads nothing from it.
     */
    override fun setAddressActions(addressActions: AddressBookNavigator?) {
        this.addressActions = addressActions
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Example: loading null, a non-blank billing value, a blank shipping value and no additional
     * addresses. This gives loader gone, billing shown, shipping gone and the no-other-addresses
     * note shown. With no address book, both containers and the note are hidden, and both texts
     * are built from an empty string.
     */
    override fun executeBindings() {
        dirty = false
        loadingAnimation.visibility = if (loading == true) View.VISIBLE else View.GONE
        val book = addressBook
        billingContainer.visibility = if (book != null && book.billingAddress.value.isNotBlank()) View.VISIBLE else View.GONE
        shippingContainer.visibility = if (book != null && book.shippingAddress.value.isNotBlank()) View.VISIBLE else View.GONE
        billingText.text = Html.fromHtml(book?.billingAddress?.value ?: "", Html.FROM_HTML_MODE_COMPACT)
        shippingText.text = Html.fromHtml(book?.shippingAddress?.value ?: "", Html.FROM_HTML_MODE_COMPACT)
        noOtherAddressText.visibility = if (book != null && book.additionalAddress.isEmpty()) View.VISIBLE else View.GONE
        BindingAdapterUtils.setAppThem(billingEditButton, 12)
        BindingAdapterUtils.setAppThem(shippingEditButton, 12)
        BindingAdapterUtils.setAppThem(addNewAddressButton, 0)
    }
}
