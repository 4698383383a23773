/*
 * Handles the reply to removing the product at position from the wish list. Both callbacks clear
 * owner.isUpdating. On success it marks the product as not in the wish list and stores its JSON in
 * the recently-viewed table for the current store and currency. It then refreshes a HomeActivity
 * host. On failure or error the Lottie view is stopped and set to its last frame.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.fasterxml.jackson.databind.ObjectMapper
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.network.ApiObserver

class RemoveWishListItemObserver(
    val owner: ProductTileHandler,
    val position: Int,
    val view: View,
    context: Context
) : ApiObserver<BaseModel>(context, false) {
    override fun onNext(removeFromWishList: BaseModel) {
        super.onNext(removeFromWishList)
        // Reset on every reply, success or not, and likewise in onError.
        owner.isUpdating = false
        // On failure the view is cast to LottieAnimationView, so position's view must be one;
        // progress 1f is the animation's end.
        if (removeFromWishList.success) {
            ToastHelper.showToast(owner.context, removeFromWishList.message, 1)
            owner.productList[position].isInWishList = false
            owner.productList[position].wishListItemId = ""
            val productId = owner.productList[position].id
            // The database write is skipped when the product has no id; the flag changes above
            // still apply.
            productId?.let {
                BaseActivity.databaseHelper.updateRecentlyViewedProduct(
                    AppSharedPref.getStoreId(owner.context),
                    AppSharedPref.getCurrencyCode(owner.context),
                    productId,
                    ObjectMapper()
                        .writeValueAsString(owner.productList[position])
                )
            }
            if (owner.context is HomeActivity)
                (owner.context as HomeActivity).refresh()
        } else {
            (view as LottieAnimationView).cancelAnimation()
            (view as LottieAnimationView).progress = 1f
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        owner.isUpdating = false
        (view as LottieAnimationView).cancelAnimation()
        (view as LottieAnimationView).progress = 1f
    }
}
