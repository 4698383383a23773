/*
 * Binds a checkout shipping screen: it pushes an address-info model and a shipping-methods model
 * into views (visibility, texts, drawables) and routes four view clicks to a CheckoutAddressFlow.
 * Setters and observable field changes only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, derives each view value from the current
 * models, and writes only the view groups whose bits were dirty. Bit 0x80, set through
 * invalidateAll in init, forces the first full pass, which also attaches click listeners and
 * themes. Clicks arrive through ItemClickListener instances as numbered positions handled by
 * onItemClick, which reads state back through the flow's fragment.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.checkout.BillingShippingAddress
import com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel
import com.lorvilia.mobikul.models.checkout.GetAttributeResponseModel
import com.lorvilia.mobikul.models.checkout.ShippingMethodsModel
import com.lorvilia.mobikul.models.user.AddressDetailsData
import app.ui.handlers.CheckoutAddressFlow
import common.support.BindingViewHelper
import app.ui.items.ItemClickListener

/**
 * The superclass receives five as its count of observable local fields and eight views picked from
 * the bindings array by index; the remaining views are pulled out in init. Implementing
 * ItemClickCallback lets the four ItemClickListener fields call back into onItemClick with their
 * own ids.
 */
class CheckoutShippingBinding2 private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : CheckoutShippingBinding(bindingComponent, view, 5,
        bindings[6] as AppCompatTextView,
        bindings[5] as AppCompatTextView,
        bindings[0] as RelativeLayout,
        bindings[7] as LinearLayoutCompat,
        bindings[12] as LinearLayoutCompat,
        bindings[13] as MaterialCardView,
        bindings[16] as NestedScrollView,
        bindings[11] as RadioGroup), ItemClickListener.ItemClickCallback {

    /**
     * Pending-change bits, read and written only inside synchronized(this); init replaces the
     * starting value with 0x80 through invalidateAll. Bits read below: 0x2 selected address
     * object, 0x4 address info, 0x10 shipping methods, 0x40 a field of the selected address, 0x80
     * full rebind.
     */
    var mDirtyFlags: Long = -1L
    val addressContainer: LinearLayoutCompat
    val emptyShippingMethodsText: AppCompatTextView
    val cartTotalAmount: AppCompatTextView
    val nextButton: AppCompatTextView
    val selectedAddressLayout: LinearLayoutCompat
    val addressText: AppCompatTextView
    val arrowIcon: AppCompatImageView
    val shippingMethodsTitle: AppCompatTextView
    val shippingMethodsDivider: View
    /**
     * Each callback carries the id onItemClick switches on: 3 for addEditAddBtn, 4 for nextButton,
     * 1 for selectedAddressLayout, 2 for subtotalText, attached only when bit 0x80 is dirty.
     */
    val mCallback110: View.OnClickListener
    val mCallback111: View.OnClickListener
    val mCallback108: View.OnClickListener
    val mCallback109: View.OnClickListener

    /**
     * mapBindings collects 17 views from the layout into the array indexed as used here and in
     * init; viewIds supplies index 16 for the scroll view.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
            : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIds))

    /**
     * Tags are cleared on every bound view and the binding is stored under R.id.dataBinding on the
     * root; the callbacks must exist before invalidateAll schedules the first pass that attaches
     * them.
     */
    init {
        addEditAddBtn.tag = null
        subtotalText.tag = null
        scrollView.tag = null
        summaryContainer.tag = null
        addressLayout.tag = null
        addressContainer = bindings[1] as LinearLayoutCompat
        addressContainer.tag = null
        emptyShippingMethodsText = bindings[10] as AppCompatTextView
        emptyShippingMethodsText.tag = null
        cartTotalAmount = bindings[14] as AppCompatTextView
        cartTotalAmount.tag = null
        nextButton = bindings[15] as AppCompatTextView
        nextButton.tag = null
        selectedAddressLayout = bindings[2] as LinearLayoutCompat
        selectedAddressLayout.tag = null
        addressText = bindings[3] as AppCompatTextView
        addressText.tag = null
        arrowIcon = bindings[4] as AppCompatImageView
        arrowIcon.tag = null
        shippingMethodsTitle = bindings[8] as AppCompatTextView
        shippingMethodsTitle.tag = null
        shippingMethodsDivider = bindings[9] as View
        shippingMethodsDivider.tag = null
        addressCardView.tag = null
        shippingMethodRg.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback110 = ItemClickListener(this, 3)
        mCallback111 = ItemClickListener(this, 4)
        mCallback108 = ItemClickListener(this, 1)
        mCallback109 = ItemClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by the single full-rebind bit,
     * which every mask in executeBindings (0x84, 0x86, 0x90, 0xc6) includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        super.requestRebind()
    }

    /**
     * True while any bit is set; executeBindings clears all of them at once.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Maps variable ids 11, 17 and 48 to their setters, the same ids each setter passes to
     * notifyPropertyChanged; any other id leaves state untouched and returns false, and a value of
     * another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true;
        if (11 == variableId) {
            setAddressInfo(variable  as CheckoutAddressInfoResponseModel?)
        }
        else if (17 == variableId) {
            setCheckoutViewModel(variable as CheckoutAddressFlow?)
        }
        else if (48 == variableId) {
            setShippingMethods(variable  as ShippingMethodsModel?)
        }
        else {
            variableSet = false
        }
            return variableSet;
    }

    /**
     * Registering as local field 2 makes later changes of this observable arrive in onFieldChange
     * with localFieldId 2, which sets the same bit 4.
     */
    override fun setAddressInfo(addressInfo: CheckoutAddressInfoResponseModel?) {
        updateRegistration(2, addressInfo)
        this.addressInfo = addressInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }
    /**
     * Stored without an observable registration, so only calling this setter marks it changed;
     * onItemClick reads it at click time, so while it is null every click does nothing.
     */
    override fun setCheckoutViewModel(checkoutViewModel: CheckoutAddressFlow?) {
        this.checkoutViewModel = checkoutViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }
    /**
     * Registered as local field 4; a later whole-object change sets the same 0x10 bit through
     * onFieldChange, which feeds the 0x90 mask for the shipping-method views.
     */
    override fun setShippingMethods(shippingMethods: ShippingMethodsModel?) {
        updateRegistration(4, shippingMethods)
        this.shippingMethods = shippingMethods
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(48)
        super.requestRebind()
    }

    /**
     * localFieldId is the registration slot and fieldId 0 the whole-object notification. Returns
     * true only when a bit was set, which tells the caller to schedule a rebind; unknown slots or
     * fields return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as AddressDetailsData?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as BillingShippingAddress?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                // Field 61 on the selected address sets 0x40, which only the 0xc6 mask reads, so
                // it reruns the selected-address layout and text without touching the add button
                // or address card, which use 0x86 and 0x84.
                if (fieldId == 61) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
            2 -> {
                `object` as CheckoutAddressInfoResponseModel?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                `object` as GetAttributeResponseModel?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                `object` as ShippingMethodsModel?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    // Low bits mark changed variables and observables (0x80 is a full rebind);
    // the higher bits record which branch each binding expression takes.
    override fun executeBindings() {
        // Snapshot and clear under the lock so changes arriving while views are being written set
        // fresh bits and schedule another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val addressInfo = this.addressInfo
        val shippingMethods = this.shippingMethods
        var hasAddressInfo: Boolean
        var changeAddressVisibility: Int
        var selectedAddressData: BillingShippingAddress?
        var addressInfoMissing: Boolean
        var addressValue: String?
        var addressContainerVisibility: Int
        var addButtonDrawable: Drawable?
        var addButtonText: String?
        var noNewAddress: Boolean
        // 0xc6 covers full rebind, address info, the selected address object and its field; all
        // address-derived locals are computed inside, otherwise defaulted.
        if ((dirtyFlags and 0xc6L) != 0L) {
            val addressFlags = dirtyFlags and 0x84L
            if (addressFlags != 0L) {
                val addressData = addressInfo?.addressData
                hasAddressInfo = addressInfo != null
                if (addressFlags != 0L) {
                    // These ORs record which side of each condition was taken; later steps test
                    // some recorded bits to combine conditions.
                    dirtyFlags = dirtyFlags or (if (hasAddressInfo) 0x8000000L else 0x4000000L)
                }
                val hasAddresses = (addressData?.size ?: 0) > 0
                if ((dirtyFlags and 0x84L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasAddresses) 32768L else 16384L)
                }
                // Example: addressData with 3 entries gives 0 (VISIBLE) for subtotalText; an empty
                // or null list gives 8 (GONE).
                changeAddressVisibility = if (hasAddresses) 0 else 8
            } else {
                changeAddressVisibility = 0
                hasAddressInfo = false
            }
            selectedAddressData = addressInfo?.selectedAddressData
            // Re-registers slot 1 on each pass so field changes of whichever address is now
            // selected, or none when null, reach onFieldChange case 1.
            updateRegistration(1, selectedAddressData)
            addressInfoMissing = addressInfo == null
            if ((dirtyFlags and 0x84L) != 0L) {
                dirtyFlags = dirtyFlags or (if (addressInfoMissing) 2097152L else 1048576L)
            }
            if ((0xc6L and dirtyFlags) != 0L) {
                dirtyFlags = dirtyFlags or (if (addressInfoMissing) 0x800000000000L else 0x400000000000L)
            }
            addressValue = selectedAddressData?.value
            val viewFlags = dirtyFlags and 0x84L
            // addressContainer becomes GONE only when the address info itself is null and bits
            // 0x84 are dirty.
            addressContainerVisibility = if (viewFlags != 0L && addressInfoMissing) 8 else 0
            if ((dirtyFlags and 0x86L) != 0L) {
                // A null addressInfo or null flag counts as false, so guests and missing data get
                // the "no new address" branch.
                val hasNewAddress = ViewDataBinding.safeUnbox(addressInfo?.hasNewAddress ?: false)
                if (viewFlags != 0L) {
                    dirtyFlags = if (hasNewAddress) {
                        dirtyFlags or 0x2000L or 536870912L
                    } else {
                        dirtyFlags or 0x1000L or 268435456L
                    }
                }
                // The label is edit_address when hasNewAddress is true, otherwise new_address for
                // a logged-in user, otherwise add_shipping_address; the drawable depends on
                // hasNewAddress alone.
                if ((dirtyFlags and 0x84L) != 0L) {
                    addButtonDrawable = AppCompatResources.getDrawable(addEditAddBtn.context,
                            if (hasNewAddress) R.drawable.ic_edit_wrapper else R.drawable.ic_add_wrapper)
                    addButtonText = addEditAddBtn.resources.getString(when {
                        hasNewAddress -> R.string.edit_address
                        AppSharedPref.isLoggedIn(root.context) -> R.string.new_address
                        else -> R.string.add_shipping_address
                    })
                } else {
                    addButtonDrawable = null
                    addButtonText = null
                }
                noNewAddress = !hasNewAddress
                if ((dirtyFlags and 0x86L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (noNewAddress) 549755813888L else 274877906944L)
                }
            } else {
                noNewAddress = false
                addButtonDrawable = null
                addButtonText = null
            }
        } else {
            noNewAddress = false
            changeAddressVisibility = 0
            addressContainerVisibility = 0
            addressInfoMissing = false
            hasAddressInfo = false
            addressValue = null
            selectedAddressData = null
            addButtonDrawable = null
            addButtonText = null
        }
        // Only on a full rebind; records the "ar" language and missing-attribute-data branches,
        // which the view writes below re-check directly.
        val rootFlags = dirtyFlags and 0x80L
        if (rootFlags != 0L) {
            if (rootFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (BindingViewHelper.isLanguage(root, "ar")) 2048L else 1024L)
            }
            if ((dirtyFlags and 0x80L) != 0L) {
                dirtyFlags = dirtyFlags or
                        (if (AppSharedPref.getGetAttributeResponseData(root.context) == null) 8589934592L else 4294967296L)
            }
        }
        val methodsFlags = 0x90L and dirtyFlags
        var shippingMethodsMissing: Boolean
        var methodsTitleVisibility: Int
        var cartTotal: String?
        if (methodsFlags != 0L) {
            cartTotal = shippingMethods?.cartTotal
            shippingMethodsMissing = shippingMethods == null
            if (methodsFlags != 0L) {
                // A null model sets 0x20000 and 0x80000; a non-null one sets 0x10000 and 0x40000,
                // which the size checks below require.
                dirtyFlags = if (shippingMethodsMissing) {
                    dirtyFlags or 0x20000L or 0x80000L or 137438953472L
                } else {
                    dirtyFlags or 0x10000L or 0x40000L or 68719476736L
                }
            }
            // With no shipping-methods model the title and its divider are both hidden, since both
            // receive this value.
            methodsTitleVisibility = if (shippingMethodsMissing) 8 else 0
        } else {
            methodsTitleVisibility = 0
            shippingMethodsMissing = false
            cartTotal = null
        }
        var hasMethods: Boolean
        var noMethods: Boolean
        // Example: a non-null model with 0 methods gives noMethods true and hasMethods false, so
        // the radio group is GONE and the empty text VISIBLE; with 3 methods the reverse. A null
        // model forces both true below, hiding group and empty text alike.
        if ((dirtyFlags and 0x50000L) != 0L) {
            val methodList = shippingMethods?.shippingMethods
            val size = methodList?.size ?: 0
            hasMethods = (dirtyFlags and 0x40000L) != 0L && size != 0
            noMethods = (dirtyFlags and 0x10000L) != 0L && size == 0
        } else {
            noMethods = false
            hasMethods = false
        }
        // Both read recorded bits: 0x400000000000 is set when addressInfo is non-null,
        // 0x4000000000 when hasNewAddress is true, so each stays false unless that branch ran.
        var addressMissing = (dirtyFlags and 0x400000000000L) != 0L && selectedAddressData == null
        var newAddressSelected = (dirtyFlags and 0x4000000000L) != 0L && selectedAddressData?.id == "new"
        val cachedAddressFlags = 0x8000000L and dirtyFlags
        var addressCardVisibility: Int
        // Bit 0x8000000 is set only when addressInfo is non-null. A cached address whose firstname
        // is "" hides the card for a logged-out user; a null firstname counts as not empty.
        if (cachedAddressFlags != 0L) {
            val firstname = AppSharedPref.getCustomerCachedNewAddress(root.context).firstname
            val empty = firstname?.isEmpty() ?: false
            if (cachedAddressFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (empty) 8796093022208L else 4398046511104L)
            }
            val hideAddressCard = empty && !AppSharedPref.isLoggedIn(root.context)
            if ((0x8000000L and dirtyFlags) != 0L) {
                dirtyFlags = dirtyFlags or (if (hideAddressCard) 33554432L else 16777216L)
            }
            addressCardVisibility = if (hideAddressCard) 8 else 0
        } else {
            addressCardVisibility = 0
        }
        val methodsViewFlags = 0x90L and dirtyFlags
        val methodGroupVisibility: Int
        val emptyTextVisibility: Int
        if (methodsViewFlags != 0L) {
            if (shippingMethodsMissing) {
                noMethods = true
            }
            if (shippingMethodsMissing) {
                hasMethods = true
            }
            if (methodsViewFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (noMethods) 2147483648L else 1073741824L)
            }
            if ((0x90L and dirtyFlags) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasMethods) 35184372088832L else 17592186044416L)
            }
            methodGroupVisibility = if (noMethods) 8 else 0
            emptyTextVisibility = if (hasMethods) 8 else 0
        } else {
            methodGroupVisibility = 0
            emptyTextVisibility = 0
        }
        // Without address info the card is GONE whatever the cached address says.
        if ((dirtyFlags and 0x84L) != 0L) {
            if (!hasAddressInfo) {
                addressCardVisibility = 8
            }
        } else {
            addressCardVisibility = 0
        }
        val addButtonFlags = dirtyFlags and 0x86L
        val addButtonVisibility: Int
        if (addButtonFlags != 0L) {
            // Net rule: the add/edit button is GONE only when hasNewAddress is true and the
            // selected id is not "new"; e.g. hasNewAddress false gives visible, true with id "new"
            // visible, true with id "12" GONE.
            if (noNewAddress) {
                newAddressSelected = true
            }
            if (addButtonFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (newAddressSelected) 8388608L else 4194304L)
            }
            addButtonVisibility = if (!newAddressSelected) 8 else 0
        } else {
            addButtonVisibility = 0
        }
        val selectedAddressFlags = dirtyFlags and 0xc6L
        // addressMissing ends true when addressInfo or its selectedAddressData is null.
        if (selectedAddressFlags != 0L) {
            if (addressInfoMissing) {
                addressMissing = true
            }
            if (selectedAddressFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (addressMissing) 0x200L else 0x100L)
            }
        } else {
            addressMissing = false
        }
        // Example: a selected value of "" hides selectedAddressLayout; a null value with an
        // address present leaves it visible; no selected address hides it.
        var addressEmpty = (dirtyFlags and 0x100L) != 0L && addressValue != null && addressValue.isEmpty()
        val addressLayoutFlags = dirtyFlags and 0xc6L
        val selectedAddressVisibility: Int
        if (addressLayoutFlags != 0L) {
            if (addressMissing) {
                addressEmpty = true
            }
            if (addressLayoutFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (addressEmpty) 34359738368L else 17179869184L)
            }
            selectedAddressVisibility = if (addressEmpty) 8 else 0
        } else {
            selectedAddressVisibility = 0
        }
        if ((dirtyFlags and 0x84L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(addEditAddBtn, addButtonDrawable)
            TextViewBindingAdapter.setText(addEditAddBtn, addButtonText)
            subtotalText.visibility = changeAddressVisibility
            addressContainer.visibility = addressContainerVisibility
            addressCardView.visibility = addressCardVisibility
        }
        // Full-rebind-only work: listeners, theme calls, summaryContainer and addressLayout GONE
        // when no attribute response data is stored, and the left arrow under the "ar" check,
        // right arrow otherwise.
        if ((0x80L and dirtyFlags) != 0L) {
            addEditAddBtn.setOnClickListener(mCallback110)
            BindingAdapterUtils.setAppThem(addEditAddBtn, 12)
            subtotalText.setOnClickListener(mCallback109)
            BindingAdapterUtils.setAppThem(subtotalText, 12)
            summaryContainer.visibility = if (AppSharedPref.getGetAttributeResponseData(root.context) == null) 8 else 0
            addressLayout.visibility = if (AppSharedPref.getGetAttributeResponseData(root.context) == null) 8 else 0
            nextButton.setOnClickListener(mCallback111)
            BindingAdapterUtils.setAppThem(nextButton, 0)
            selectedAddressLayout.setOnClickListener(mCallback108)
            BindingAdapterUtils.setSrcCompat(arrowIcon, AppCompatResources.getDrawable(arrowIcon.context,
                    if (BindingViewHelper.isLanguage(root, "ar")) R.drawable.ic_left_arrow_grey else R.drawable.ic_right_arrow_grey))
        }
        if ((0x86L and dirtyFlags) != 0L) {
            addEditAddBtn.visibility = addButtonVisibility
        }
        // Written together so the title, divider, radio group and empty text always reflect the
        // same shipping-methods snapshot.
        if ((0x90L and dirtyFlags) != 0L) {
            emptyShippingMethodsText.visibility = emptyTextVisibility
            TextViewBindingAdapter.setText(cartTotalAmount, cartTotal)
            shippingMethodsTitle.visibility = methodsTitleVisibility
            shippingMethodsDivider.visibility = methodsTitleVisibility
            shippingMethodRg.visibility = methodGroupVisibility
        }
        // Also runs on bit 0x40, so an edited address value re-renders through setLoadHtmlText.
        if ((dirtyFlags and 0xc6L) != 0L) {
            selectedAddressLayout.visibility = selectedAddressVisibility
            BindingAdapterUtils.setLoadHtmlText(addressText, addressValue)
        }
    }

    companion object {

        /**
         * Maps layout ids of views with no binding expression to their bindings-array index; only
         * the scroll view, at 16.
         */
        @JvmField
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.scroll_view, 16)
        }
    }

    /**
     * Positions 1 and 2 both open the address list, 3 opens address creation, and 4 validates
     * before saving.
     */
    override fun onItemClick(position: Int, view: View?) {
        when (position) {
            1 -> {
                val user = checkoutViewModel
                if (user != null) {
                    user.showAddressList()
                }
            }
            2 -> {
                val user = checkoutViewModel
                if (user != null) {
                    user.showAddressList()
                }
            }
            3 -> {
                val user = checkoutViewModel
                if (user != null) {
                    user.openAddAddress()
                }
            }
            4 -> {
                val user = checkoutViewModel
                if (user != null) {
                    // The address check comes first, so with id "0" the user is shown the add
                    // button and scrolled to the top even when no shipping method is chosen
                    // either.
                    val checkoutAddressInfo = user.mFragmentContext.mContentViewBinding.addressInfo!!
                    if (checkoutAddressInfo.selectedAddressData?.id == "0") {        // no address selected yet
                        ToastHelper.showToast(user.mFragmentContext.requireContext(), user.mFragmentContext.getString(R.string.shipping_address_select_error))
                        Utils.showShakeError(user.mFragmentContext.requireContext(), user.mFragmentContext.mContentViewBinding.addEditAddBtn)
                        user.mFragmentContext.mContentViewBinding.scrollView.smoothScrollTo(0, 0)
                    } else {

                        val selectedShippingMethod = user.mFragmentContext.mContentViewBinding.addressInfo!!.selectedShippingMethod
                        // A null or "" method shakes the radio group and scrolls to the scroll
                        // view's bottom coordinate; only when both checks pass is saveCheckoutData
                        // called.
                        if (selectedShippingMethod.isNullOrEmpty()) {         // no shipping method selected yet
                            ToastHelper.showToast(user.mFragmentContext.requireContext(), user.mFragmentContext.getString(R.string.shipping_method_select_error))
                            Utils.showShakeError(user.mFragmentContext.requireContext(), user.mFragmentContext.mContentViewBinding.shippingMethodRg)
                            user.mFragmentContext.mContentViewBinding.scrollView.smoothScrollTo(0, user.mFragmentContext.mContentViewBinding.scrollView.bottom)
                        } else {
                            user.saveCheckoutData()
                        }
                    }
                }
            }
        }
    }

}
