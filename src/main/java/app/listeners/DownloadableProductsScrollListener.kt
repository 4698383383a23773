package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity

class DownloadableProductsScrollListener(val activity: MyDownloadableProductsActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Loads more only when nothing is loading and the list holds fewer than totalCount items.
        var lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).l1()
        if (!activity.binding.loading!!) {
            if (activity.binding.data!!.downloadsList.size < activity.binding.data!!.totalCount) {
                // With 20 items, this fires once lastVisibleItemPosition reaches 18 or 19.
                if (lastVisibleItemPosition > activity.binding.data!!.downloadsList.size - 3) {
                    activity.loadNextPage()
                }
            }
        }
    }
}
