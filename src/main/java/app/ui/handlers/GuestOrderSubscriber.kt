/*
 * Handles the reply to a guest's order lookup for the OrdersAndReturnsActivity it belongs to,
 * using that activity's disposable set and content binding. A found order opens
 * OrderDetailsActivity; any other reply, or an error, shows a dialog.
 */
package app.ui.handlers

import android.content.Intent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.activities.OrdersAndReturnsActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.user.OrderDetailsModel
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.disposables.Disposable

/**
 * Takes the reply to a guest's order lookup: a found order opens in the order details screen (which
 * loads it again with the same details); otherwise the server's message is shown.
 */
class GuestOrderSubscriber(val addressViewModel: AddressViewModel, val mContext: OrdersAndReturnsActivity) :
    ApiObserver<OrderDetailsModel>(mContext, true) {

    override fun onSubscribe(d: Disposable) {
        // The call is added to the activity's composite disposable, so clearing that set cancels a
        // lookup still in flight.
        mContext.mCompositeDisposable.add(d)
    }

    override fun onNext(t: OrderDetailsModel) {
        // This runs on every reply, found or not, and onError does the same.
        mContext.mContentViewBinding.setIsEnabled(false)
        if (t.success) {
            val binding = mContext.mContentViewBinding
            // Only the order number comes from the reply; last name, email and zip are read from
            // the form fields as they stand now.
            mContext.startActivity(Intent(mContext, OrderDetailsActivity::class.java)
                .putExtra(OrderDetailsActivity.ORDER_ID, t.incrementId)
                .putExtra(OrderDetailsActivity.GUEST_TYPE, mContext.orderType)
                .putExtra(OrderDetailsActivity.LAST_NAME, binding.lastName.text.toString())
                .putExtra(OrderDetailsActivity.EMAIL, binding.email.text.toString())
                .putExtra(OrderDetailsActivity.ZIP, binding.zip.text.toString()))
        } else {
            AlertDialogHelper.showNewCustomDialog(mContext, mContext.getString(R.string.error), t.message, true, mContext.getString(R.string.ok))
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        mContext.mContentViewBinding.setIsEnabled(false)
        // This is the same dialog as a failed lookup, but the message comes from the exception.
        AlertDialogHelper.showNewCustomDialog(mContext, mContext.getString(R.string.error),
            NetworkHelper.getErrorMessage(mContext, e), true, mContext.getString(R.string.ok))
    }
}
