/*
 * Requests the next page of downloadable products when scrolling reaches near the end of the
 * loaded list. It does not request while a load is running or once all items are loaded.
 */
package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity

class DownloadableProductsScrollListener(val activity: MyDownloadableProductsActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // With 20 items loaded and totalCount 50, a last visible position of 18 or 19 (above 17)
        // triggers loadNextPage. mLoading and mProducts must be non-null, or the !! throws.
        var lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (!activity.binding.mLoading!!) {
            if (activity.binding.mProducts!!.downloadsList.size < activity.binding.mProducts!!.totalCount) {
                if (lastVisibleItemPosition > activity.binding.mProducts!!.downloadsList.size - 3) {
                    activity.loadNextPage()
                }
            }
        }
    }
}
