/*
 * Handles the reply to an empty-cart request for the cart sheet held by a CouponPresenter. It
 * clears the loading flag on either outcome. On success it refreshes the cart badge and reloads
 * the sheet. A failure reply toasts the server message, and an error uses the presenter's dialog.
 */
package app.ui.handlers

import android.content.Context
import com.lorvilia.mobikul.network.ApiObserver
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel

class EmptyCartObserver(val presenter: CouponPresenter, context: Context): ApiObserver<BaseModel>(
    context, true
) {
    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.fragment.mContentViewBinding.loading = false
        presenter.showError(e)
    }

    override fun onNext(emptyCartResponse: BaseModel) {
        super.onNext(emptyCartResponse)
        presenter.fragment.mContentViewBinding.loading = false
        // Unlike CouponObserver, the message is toasted only on failure, not on success.
        if (emptyCartResponse.success) {
            (presenter.fragment.context as BaseActivity).updateCartCount(emptyCartResponse.cartCount)
            presenter.fragment.callApi()
        } else {
            ToastHelper.showToast(
                presenter.fragment.requireContext(),
                emptyCartResponse.message
            )
        }
    }
}
