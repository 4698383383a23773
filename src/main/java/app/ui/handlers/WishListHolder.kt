/*
 * Every action looks the item up again by position in the binding's wish list. Quantity changes
 * are made on the item in place and then passed on through activity.updateWishList. Moving an item
 * to the cart and removing it both switch the loading flag on and send a request on the io
 * scheduler. RemoveWishListObserver, which is given the position, handles both replies on the main
 * thread.
 */
package app.ui.handlers

import android.os.Bundle
import app.ui.listeners.ProductCommentFragment
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The actions of a wish list row, each on the item at the row's position: change its quantity,
 * edit its comment, move it to the cart, remove it.
 */
class WishListHolder(val activity: MyWishListActivity) {

    /**
     * Throws if the wish list is not loaded yet or the position is out of range.
     */
    private fun item(position: Int) = activity.mContentViewBinding.wishList!!.wishList[position]

    fun onClickDecreaseQty(position: Int) {
        // Quantity never goes below 1 here; at 1 the tap does nothing and no update is sent.
        if (item(position).qty > 1) {
            item(position).qty--
            activity.updateWishList()
        }
    }

    fun onClickIncreaseQty(position: Int) {
        // No upper limit is applied in this code.
        item(position).qty++
        activity.updateWishList()
    }

    /** Opens the comment sheet on the item; saving it sends the list's changes (updateWishList). */
    fun onClickEditComment(position: Int) {
        val fragment = ProductCommentFragment()
        fragment.arguments = Bundle().apply {
            // The fragment reads the position and the current comment from these argument keys.
            putInt("selectedItemPosition", position)
            putString("productComment", item(position).description)
        }
        fragment.show(activity.supportFragmentManager, ProductCommentFragment::class.java.simpleName)
    }

    fun onClickMoveToCart(position: Int) {
        // Loading is switched on before the request; clearing it is left to the observer.
        activity.mContentViewBinding.loading = true
        // Sends the item's current quantity along with its product and item ids.
        ApiClient.getClient()!!.create(ApiDetails::class.java).wishListToCart(
            AppSharedPref.getStoreId(activity),
            AppSharedPref.getCustomerToken(activity),
            item(position).productId,
            item(position).id,
            item(position).qty
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(RemoveWishListObserver(this, position, activity))
    }

    fun onClickRemoveItem(position: Int) {
        activity.mContentViewBinding.loading = true
        // Only the item id is needed to remove it.
        ApiClient.getClient()!!.create(ApiDetails::class.java).removeFromWishList(
            AppSharedPref.getStoreId(activity),
            AppSharedPref.getCustomerToken(activity),
            item(position).id
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(RemoveWishListObserver(this, position, activity))
    }
}
