/*
 * On each scroll state change, checks whether the catalog should load its next page.
 */
package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvilia.mobikul.activities.CatalogActivity

class CatalogScrollListener(private val activity: CatalogActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        if (!activity.mContentViewBinding.loading!!) {
            if (activity.mContentViewBinding.catalogModel!!.productList.size < activity.mContentViewBinding.catalogModel!!.totalCount) {
                // A load starts when the last visible index passes size minus 4. For example, with
                // 20 products loaded and 50 in total, indexes 17 to 19 trigger it, as long as no
                // load is already running.
                if (lastVisiblePosition > (activity.mContentViewBinding.catalogModel!!.productList.size - 4)) {
                    activity.loadNextPage()
                }
            }
        }
    }
}
