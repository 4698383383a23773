/*
 * Requests the next page of orders when scrolling nears the end of the loaded orders, as long as
 * no load is in progress and totalCount is not yet reached.
 */
package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvilia.mobikul.activities.MyOrdersActivity

class MyOrdersScrollListener(val activity: MyOrdersActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // With 10 orders loaded and totalCount 25, a last visible position of 8 or 9 calls
        // loadNextPage. loading and data must be non-null.
        val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        if (!activity.binding.loading!!) {
            if (activity.binding.data!!.orderList.size < activity.binding.data!!.totalCount) {
                if (lastVisibleItemPosition > activity.binding.data!!.orderList.size - 3) {
                    activity.loadNextPage()
                }
            }
        }
    }
}
