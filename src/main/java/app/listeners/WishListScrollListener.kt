/*
 * Loads the next wish list page when scrolling nears the end of the list.
 */
package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvilia.mobikul.activities.MyWishListActivity

class WishListScrollListener(private val activity: MyWishListActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // Requires no load in progress, fewer items than the total, and the last visible position
        // past size minus three; with 10 items loaded, that means position 8 or later.
        if (!activity.mContentViewBinding.loading!! &&
            activity.mContentViewBinding.wishList!!.wishList.size < activity.mContentViewBinding.wishList!!.totalCount &&
            lastVisibleItemPosition > activity.mContentViewBinding.wishList!!.wishList.size - 3
        ) {
            activity.callApi()
        }
    }
}
