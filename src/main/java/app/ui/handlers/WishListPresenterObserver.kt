/*
 * Receives the wish-list removal reply and stops the fragment's progress indicator in either
 * callback. On success it updates the BaseActivity's cart count and shows the removal toast.
 * Otherwise it shows the server-message dialog, and a thrown error shows the error dialog.
 */
package app.ui.handlers

import android.content.Context
import app.network.ApiObserver
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.models.BaseModel

class WishListPresenterObserver(
    val owner: WishListPresenter,
    context: Context
) : ApiObserver<BaseModel>(context, true) {
    override fun onNext(removeFromWishListResponse: BaseModel) {
        super.onNext(removeFromWishListResponse)
        owner.fragment.progress.setLoading(false)
        if (removeFromWishListResponse.success) {
            (owner.fragment.context as BaseActivity)
                .updateCartCount(removeFromWishListResponse.cartCount)
            owner.showRemovedToast(removeFromWishListResponse)
        } else owner.showErrorMessageDialog(removeFromWishListResponse)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        owner.fragment.progress.setLoading(false)
        owner.showErrorDialog(e)
    }
}
