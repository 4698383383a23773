package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvilia.mobikul.activities.MyWishListActivity

class WishListScrollListener(private val activity: MyWishListActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.l1()
        // The next page loads only when not already loading, fewer than totalCount items are held,
        // and lastVisibleItemPosition exceeds size - 3. Example: with 20 held, 18 or more
        // qualifies.
        if (!activity.mContentViewBinding.isLoading!! &&
            activity.mContentViewBinding.data!!.wishList.size < activity.mContentViewBinding.data!!.totalCount &&
            lastVisibleItemPosition > activity.mContentViewBinding.data!!.wishList.size - 3
        ) {
            activity.callApi()
        }
    }
}
