/*
 * Loads the next page of reviews when scrolling nears the end of the list.
 */
package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvilia.mobikul.activities.MyReviewListActivity

class ReviewListScrollListener(private val activity: MyReviewListActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // All three must hold: no load is running, fewer reviews than the total are loaded, and
        // the last visible position is within the final two items; with 20 loaded, positions 18
        // and 19 qualify.
        if (!activity.mContentViewBinding.isLoading!! && activity.mContentViewBinding.reviewList!!.reviewList.size < activity.mContentViewBinding.reviewList!!.totalCount && lastVisibleItemPosition > activity.mContentViewBinding.reviewList!!.reviewList.size - 3) {
            activity.callApi()
        }
    }
}
