/*
 * Handles the reply to removing the shown product from the wishlist on ProductDetailsActivity,
 * reached through the LoginDialogHolder presenter. Both callbacks clear the presenter's wishlist
 * loading flag. On success it marks the bound product as out of the wishlist, rewrites its
 * recently viewed record and toasts the message. On a failure reply or an error it stops the
 * wishlist animation at full progress.
 */
package app.ui.handlers

import android.widget.Toast
import com.fasterxml.jackson.databind.ObjectMapper
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.network.ApiObserver

class WishListRemoveObserver(
    val presenter: LoginDialogHolder,
    activity: ProductDetailsActivity
) : ApiObserver<BaseModel>(activity, false) {
    override fun onNext(removeFromWishList: BaseModel) {
        super.onNext(removeFromWishList)
        presenter.mWishListLoading = false
        if (removeFromWishList.success) {
            // mProductDetails must be non-null here. It is changed before Jackson serializes it,
            // so the record saved under store id, currency code and product id carries
            // isInWishList false and an empty wishListItemId.
            presenter.activity.mContentViewBinding.mProductDetails!!.isInWishList = false
            presenter.activity.mContentViewBinding.mProductDetails!!.wishListItemId = ""
            BaseActivity.databaseHelper.updateRecentlyViewedProduct(
                AppSharedPref.getStoreId(presenter.activity),
                AppSharedPref.getCurrencyCode(presenter.activity),
                presenter.activity.mContentViewBinding.mProductDetails!!.id,
                ObjectMapper().writeValueAsString(presenter.activity.mContentViewBinding.mProductDetails)
            )
            ToastHelper.showToast(
                presenter.activity,
                removeFromWishList.message,
                Toast.LENGTH_LONG
            )
        } else {
            // Setting progress to 1 after cancelling leaves the animation on its last frame.
            presenter.activity.mContentViewBinding.wishListAnimationView.cancelAnimation()
            presenter.activity.mContentViewBinding.wishListAnimationView.setProgress(1f)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.mWishListLoading = false
        presenter.activity.mContentViewBinding.wishListAnimationView.cancelAnimation()
        presenter.activity.mContentViewBinding.wishListAnimationView.setProgress(1f)
    }
}
