/*
 * Sends one apply-or-remove coupon request for the cart sheet, using the saved store id, customer
 * token and quote id. The nested observer handles the reply. showError is also used by other
 * observers, such as EmptyCartObserver, which reach the fragment through this presenter.
 */
package app.ui.handlers

import android.content.Context
import android.content.DialogInterface
import app.ui.listeners.CartBottomSheetFragment
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Presenter for the coupon field of an CartBottomSheetFragment. It toggles the fragment's loading flag and
 * reloads the fragment through callApi after a successful change.
 */
class CouponPresenter(val fragment: CartBottomSheetFragment) {

    /**
     * isForRemove is sent as 1 or 0 in the last parameter, so one endpoint both applies and
     * removes. The keyboard is hidden in both branches.
     */
    fun applyCoupon(couponCode: String, isForRemove: Boolean) {
        // A code of only spaces, such as "   ", counts as blank, so no request is sent and a toast
        // asks for a code.
        if (couponCode.isNotBlank()) {
            Utils.hideKeyboard(fragment.mContentViewBinding.discountCode)
            // The flag is set before subscribing, so it is on while the request runs.
            // CouponObserver turns it off on either outcome.
            fragment.mContentViewBinding.loading = true

            fragment.requireContext().apply {
                // Only leading and trailing whitespace is cut, so " SAVE 10 " is sent as "SAVE
                // 10".
                couponCode.trim().let { removeSpaces ->
                    ApiClient.getClient()!!.create(ApiDetails::class.java).applyOrRemoveCoupon(
                        AppSharedPref.getStoreId(this),
                        AppSharedPref.getCustomerToken(this),
                        AppSharedPref.getQuoteId(this),
                        removeSpaces,
                        if (isForRemove) 1 else 0
                    )
                }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                    CouponObserver(
                        this@CouponPresenter,
                        fragment.requireContext()
                    )
                )
            }
        } else {
            Utils.hideKeyboard(fragment.mContentViewBinding.discountCode)
            ToastHelper.showToast(
                fragment.requireContext(),
                fragment.getString(R.string.please_enter_coupon_code)
            )
        }
    }

    /**
     * Takes the presenter so it can reach the fragment's binding, callApi and showError.
     */
    class CouponObserver(private val presenter: CouponPresenter, context: Context) :
        ApiObserver<BaseModel>(context, true) {

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.fragment.mContentViewBinding.loading = false
            // An error opens a modal dialog instead of a toast, so the user has to dismiss it.
            presenter.showError(e)
        }

        override fun onNext(applyOrRemoveCouponResponse: BaseModel) {
            super.onNext(applyOrRemoveCouponResponse)
            presenter.fragment.mContentViewBinding.loading = false
            ToastHelper.showToast(
                presenter.fragment.requireContext(),
                applyOrRemoveCouponResponse.message
            )
            // The server message is toasted on either result, but only a successful reply reloads
            // the sheet.
            if (applyOrRemoveCouponResponse.success) {
                presenter.fragment.callApi()
            }
        }
    }

    /**
     * Shows a one-button dialog whose text comes from NetworkHelper for the throwable. The
     * fragment's context is cast to BaseActivity, so the sheet must be attached to one.
     */
    fun showError(e: Throwable) {
        AlertDialogHelper.showNewCustomDialog(
            fragment.context as BaseActivity,
            fragment.getString(R.string.error),
            NetworkHelper.getErrorMessage(fragment.requireContext(), e),
            false,
            fragment.getString(R.string.ok),
            DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() },
            null,
            null
        )
    }
}
