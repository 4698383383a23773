/*
 * Handles the server's answer to removing one wishlist item, identified by its position in the
 * list shown by the activity reached through the WishListHolder. Every answer clears the loading
 * flag first. Success updates local data and reloads the list, while an error or a failed answer
 * shows a dialog that has only an OK button.
 */
package app.ui.handlers

import com.kgpedidos.android.R
import com.lorvilia.mobikul.network.ApiObserver
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.user.WishListItem
import app.ui.listeners.DismissDialogListener

class RemoveWishListObserver(private val presenter: WishListHolder, private val position: Int, activity: MyWishListActivity)
    : ApiObserver<BaseModel>(activity, true) {

    /**
     * No retry is offered; the OK button only closes the dialog.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.activity.mContentViewBinding.loading = false
        AlertDialogHelper.showNewCustomDialog(presenter.activity,
                presenter.activity.getString(R.string.error),
                NetworkHelper.getErrorMessage(presenter.activity, e),
                false,
                presenter.activity.getString(R.string.ok),
                DismissDialogListener.INSTANCE,
                null,
                null)
    }

    override fun onNext(removeFromWishList: BaseModel) {
        super.onNext(removeFromWishList)
        presenter.activity.mContentViewBinding.loading = false

        if (removeFromWishList.success) {
            // Drops the local record of the removed product for the current store and currency;
            // its id is read at position from the list still on screen, before reload replaces
            // that list.
            BaseActivity.getDatabaseHelper().removeWishListRecentlyViewedProduct(
                    AppSharedPref.getStoreId(presenter.activity),
                    AppSharedPref.getCurrencyCode(presenter.activity),
                    ((presenter.activity.mContentViewBinding.wishList!!.wishList)[position] as WishListItem).productId)

            // The cart count from the response is shown, and so is its message.
            presenter.activity.updateCartCount(removeFromWishList.cartCount)
            ToastHelper.showToast(presenter.activity, removeFromWishList.message, 0)
            // Paging restarts at 1 so the reload fetches the list from the start, without the
            // removed item.
            presenter.activity.page = 1
            presenter.activity.reload()
        } else {
            // An answer with success false shows the server's own message instead of a network
            // error text.
            AlertDialogHelper.showNewCustomDialog(presenter.activity,
                    presenter.activity.getString(R.string.error),
                    removeFromWishList.message,
                    false,
                    presenter.activity.getString(R.string.ok),
                    DismissDialogListener.INSTANCE,
                    null,
                    null)
        }
    }
}
