/*
 * Handles the save-order reply during checkout. The constructor casts the context to
 * CheckoutActivity, so it must be built with one. A successful reply is stored in
 * presenter.orderResponse and the cart count is updated before either route is taken.
 */
package app.ui.handlers

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.activities.WebPaymentActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.checkout.SaveOrderResponseModel
import com.lorvilia.mobikul.network.ApiObserver
import app.ui.listeners.PaymentInfoFragment

/**
 * Takes the placed order: keeps the reply in the presenter's orderResponse and opens the
 * order-placed screen, or first the shop's payment page when the payment method is paid on the web.
 */
class OrderPlacedObserver(private val presenter: CheckoutPresenter, context: Context?) : ApiObserver<SaveOrderResponseModel>(context as CheckoutActivity, true) {

    override fun onNext(t: SaveOrderResponseModel) {
        super.onNext(t)
        val activity = context as CheckoutActivity
        // Loading ends before anything else, on success and failure alike; onError does the same.
        activity.loader.isLoading = false
        if (!t.success) {
            AlertDialogHelper.showNewCustomDialog(activity, activity.getString(R.string.error), t.message, false,
                activity.getString(R.string.ok), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            // A failed save stops here, so orderResponse and the cart count keep their earlier
            // values.
            return
        }
        presenter.orderResponse = t
        activity.updateCartCount(t.cartCount)
        // An empty startPaymentUrl means no web payment step, so the order-placed screen opens
        // directly.
        if (t.startPaymentUrl.isNotEmpty()) {
            val intent = Intent(activity, WebPaymentActivity::class.java)
            intent.putExtra("startPaymentUrl", t.startPaymentUrl)
            intent.putStringArrayListExtra("paymentSuccessUrl", t.paymentSuccessUrl)
            intent.putStringArrayListExtra("paymentCancelUrl", t.paymentCancelUrl)
            intent.putStringArrayListExtra("paymentFailureUrl", t.paymentFailureUrl)
            // The payment page is started through mFragmentContext, and its result comes back
            // under PaymentInfoFragment.WEB_PAYMENT_REQUEST_CODE.
            presenter.mFragmentContext.startActivityForResult(intent, PaymentInfoFragment.WEB_PAYMENT_REQUEST_CODE)
        } else {
            presenter.openOrderPlacedScreen()
            // The checkout activity closes only on this route; on the web payment route it stays
            // open for the result.
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        val activity = context as CheckoutActivity
        activity.loader.isLoading = false
        presenter.showError(e)
    }
}
