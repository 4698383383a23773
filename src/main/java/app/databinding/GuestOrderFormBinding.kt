/*
 * Binds a guest order lookup form to an AddressViewModel and an isEnabled flag, and performs the
 * lookup when submit is tapped. The form has order id, last name, email and zip fields with their
 * layouts plus an order-by spinner, all handed to AddressFormBinding, and adds a submit button and
 * a progress bar. Each setter marks a bit in mDirtyFlags and requests a rebind. executeBindings
 * clears the bits under the lock and either toggles the progress bar or does the one-time button
 * setup. On submit, the form is checked through the content binding of the view model's mContext.
 * If all checks pass, the progress bar is shown and the request runs on an io thread, with its
 * result delivered to a GuestOrderSubscriber on the main thread.
 */
package app.databinding

import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import com.lorvilia.mobikul.network.ApiClient
import io.reactivex.schedulers.Schedulers
import app.ui.handlers.AddressViewModel
import app.ui.handlers.GuestOrderSubscriber
import app.ui.items.ItemClickListener

class GuestOrderFormBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    AddressFormBinding(component, view, 0, bindings[9] as TextInputEditText,
        bindings[8] as TextInputLayout,
        bindings[6] as TextInputEditText,
        bindings[5] as TextInputLayout,
        bindings[7] as AppCompatSpinner,
        bindings[4] as TextInputEditText,
        bindings[3] as TextInputLayout,
        bindings[11] as TextInputEditText,
        bindings[10] as TextInputLayout), ItemClickListener.ItemClickCallback {

    /**
     * mapBindings fills a 12-slot array; sViewsWithIds puts the form fields at slots 3 to 11,
     * which the constructor casts for the parent.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))

    /**
     * Bits: 1 isEnabled, 2 addressViewModel, 4 full invalidate. It starts with every bit set, and
     * init narrows it to 4 via invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val onSubmitClick: View.OnClickListener
    val progressBar: ProgressBar
    val rootLayout: RelativeLayout
    val submitButton: AppCompatButton

    init {
        this.progressBar = bindings[2] as ProgressBar
        this.progressBar.setTag(null)
        this.rootLayout = bindings[0] as RelativeLayout
        this.rootLayout.setTag(null)
        this.submitButton = bindings[1] as AppCompatButton
        this.submitButton.setTag(null)
        // Number 1 reaches onItemClick as position, which ignores it because there is a single
        // action.
        this.onSubmitClick = ItemClickListener(this, 1)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {

        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.order_id_til, 3)
            put(R.id.order_id, 4)
            put(R.id.last_name_til, 5)
            put(R.id.last_name, 6)
            put(R.id.order_by_spinner, 7)
            put(R.id.email_til, 8)
            put(R.id.email, 9)
            put(R.id.zip_til, 10)
            put(R.id.zip, 11)
        }
    }

    /**
     * Returns without action while addressViewModel is null. Every check runs even after one
     * fails, so each bad field shows its error and shake. Because requestFocus is called in order,
     * the last failing field ends up focused: order id first, then last name, then email or zip.
     */
    override fun onItemClick(position: Int, view: View) {
        addressViewModel?.run {
            // Validate fields
            var emailPattern: Boolean
            // hasError starts false and becomes true only when the order id is filled; the request
            // needs it true.
            var hasError = false

            // With orderType "zip" only zip is checked and email is skipped. Otherwise email must
            // be non-blank and match Patterns.EMAIL_ADDRESS once trimmed. Branches are tried in
            // order, so a blank email gets the required message and never reaches the pattern
            // test.
            when {
                mContext.orderType == "zip" -> {
                    if (!mContext.mContentViewBinding.zip.text!!.toString().isBlank()) {
                        mContext.mContentViewBinding.zipTil.isErrorEnabled = false
                        mContext.mContentViewBinding.zipTil.error = null
                        emailPattern = true
                    } else {
                        mContext.mContentViewBinding.zipTil.error = "${mContext.getString(R.string.zip_code)} ${mContext.getString(R.string.is_required)}"
                        Utils.showShakeError(mContext, mContext.mContentViewBinding.zipTil)
                        mContext.mContentViewBinding.zip.requestFocus()
                        emailPattern = false
                    }
                }
                mContext.mContentViewBinding.email.text!!.toString().isBlank() -> {
                    mContext.mContentViewBinding.emailTil.error = "${mContext.getString(R.string.email)} ${mContext.getString(R.string.is_required)}"
                    Utils.showShakeError(mContext, mContext.mContentViewBinding.emailTil)
                    mContext.mContentViewBinding.email.requestFocus()
                    emailPattern = false
                }
                Patterns.EMAIL_ADDRESS.matcher(mContext.mContentViewBinding.email.text.toString().trim()).matches() -> {
                    mContext.mContentViewBinding.emailTil.isErrorEnabled = false
                    mContext.mContentViewBinding.emailTil.error = null
                    emailPattern = true
                }
                else -> {
                    mContext.mContentViewBinding.emailTil.error = "${mContext.getString(R.string.enter_a_valid)} ${mContext.getString(R.string.email)}"
                    Utils.showShakeError(mContext, mContext.mContentViewBinding.emailTil)
                    mContext.mContentViewBinding.email.requestFocus()
                    emailPattern = false
                }
            }

            // A blank last name forces emailPattern to false even if the email or zip check
            // passed, so emailPattern carries both results.
            if (mContext.mContentViewBinding.lastName.text.toString().trim().isEmpty()) {
                mContext.mContentViewBinding.lastNameTil.error = "${mContext.getString(R.string.last_name)} ${mContext.getString(R.string.is_required)}"
                Utils.showShakeError(mContext, mContext.mContentViewBinding.lastNameTil)
                mContext.mContentViewBinding.lastName.requestFocus()
                emailPattern = false
            } else {
                mContext.mContentViewBinding.lastNameTil.apply {
                    isErrorEnabled = false
                }
                mContext.mContentViewBinding.lastNameTil.error = null
            }

            // A missing order id only leaves hasError false; no other flag is changed.
            if (mContext.mContentViewBinding.orderId.text.toString().trim().isEmpty()) {
                mContext.mContentViewBinding.orderIdTil.error = "${mContext.getString(R.string.order_id)} ${mContext.getString(R.string.is_required)}"
                Utils.showShakeError(mContext, mContext.mContentViewBinding.orderIdTil)
                mContext.mContentViewBinding.orderId.requestFocus()
            } else {
                mContext.mContentViewBinding.orderIdTil.apply {
                    isErrorEnabled = false
                }
                mContext.mContentViewBinding.orderIdTil.error = null
                hasError = true
            }

            // Example: email valid, last name filled, order id blank gives emailPattern true and
            // hasError false, so no request is sent.
            if ((emailPattern && hasError)) {
                // Request the order details of the guest
                mContext.mContentViewBinding.setIsEnabled(true)
                // All four fields are sent as typed (untrimmed) with the store id and orderType,
                // whichever of email or zip was checked. subscribeOn(io) moves the call off the
                // main thread, and observeOn(mainThread) lets the subscriber touch views.
                val request = mContext.run {
                    val orderId = mContentViewBinding.orderId.text.toString()
                    val lastName = mContentViewBinding.lastName.text.toString()
                    val email = mContentViewBinding.email.text.toString()
                    val zip = mContentViewBinding.zip.text!!.toString()
                    (ApiClient.getClient()!!.create(ApiDetails::class.java)).getGuestOrderDetails(AppSharedPref.getStoreId(this), orderType, orderId, lastName, email, zip)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                }
                // The subscriber receives the view model and its context to handle the response.
                request.subscribe(GuestOrderSubscriber(this, mContext))
            }
        }
    }

    /**
     * Bits are taken and cleared under the lock. Mask 5 is isEnabled (1) plus full invalidate (4).
     * A null or false isEnabled gives 8 (View.GONE) and true gives 0 (View.VISIBLE).
     */
    override fun executeBindings() {
        var visibilityButton: Int
        val flag: Long
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        val isEnabled = this.isEnabled
        val bindingBooleanEnabled = (flag and 5L) != 0L

        if (bindingBooleanEnabled) {
            val enabled = ViewDataBinding.safeUnbox(isEnabled)
            visibilityButton = if (enabled) 0 else 8
        } else {
            visibilityButton = 0
        }

        // The theme and click listener are applied only on a full invalidate, which init triggers
        // once.
        if ((flag and 4L) != 0L) {
            BindingAdapterUtils.setAppThem(this.submitButton, 0)
            this.submitButton.setOnClickListener(this.onSubmitClick)
        }
        if (bindingBooleanEnabled) {
            this.progressBar.visibility = visibilityButton
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites the bits with 4, which both masks in executeBindings include, so no pending
     * update is lost.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * 17 routes to addressViewModel and 31 to isEnabled; any other id returns false to show it was
     * not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        17 -> { setAddressViewModel(variable as AddressViewModel?); true }
        31 -> { setIsEnabled(variable as Boolean?); true }
        else -> false
    }

    /**
     * Bit 2 has no block in executeBindings; the view model is only read on submit.
     */
    override fun setAddressViewModel(addressViewModel: AddressViewModel?) {
        this.addressViewModel = addressViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    /**
     * Sets bit 1, which the next pass uses to show or hide progressBar.
     */
    override fun setIsEnabled(isEnabled: Boolean?) {
        this.isEnabled = isEnabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(31)
        requestRebind()
    }
}
