/*
 * Handles the reply to an add-to-cart request made from the home screen, which it reaches through
 * the CarouselHandler's activity. Both callbacks clear the home binding's loading flag and show a
 * toast. A reply also updates the cart badge with the returned count. When the add succeeded with
 * a nonzero quote id, it saves that id, which CouponPresenter later reads for its coupon request.
 */
package app.ui.handlers

import com.lorvilia.mobikul.network.ApiObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.checkout.AddToCartResponseModel

/**
 * presenter.activity must be a HomeActivity, because both callbacks cast it to reach the home
 * binding.
 */
class AddToCartObserver(
    val presenter: CarouselHandler,
    activity: BaseActivity
) : ApiObserver<AddToCartResponseModel>(activity, true) {

    override fun onError(e: Throwable) {
        super.onError(e)
        (presenter.activity as HomeActivity).mContentViewBinding.loading = false
        ToastHelper.showToast(
            presenter.activity,
            (presenter.activity as HomeActivity).resources.getString(R.string.something_went_wrong)
        )
    }

    override fun onNext(addToCartResponse: AddToCartResponseModel) {
        super.onNext(addToCartResponse)
        when (addToCartResponse.success) {
            true -> (presenter.activity as HomeActivity).mContentViewBinding.loading = false
            else -> (presenter.activity as HomeActivity).mContentViewBinding.loading = false
        }
        ToastHelper.showToast(
            presenter.activity,
            addToCartResponse.message
        )
        presenter.activity.updateCartCount(addToCartResponse.cartCount)

        // A reply with quoteId 0 leaves any saved quote id unchanged, even when success is true.
        if (addToCartResponse.success && addToCartResponse.quoteId != 0) {
            AppSharedPref.setQuoteId(presenter.activity, addToCartResponse.quoteId)
        }
    }
}
