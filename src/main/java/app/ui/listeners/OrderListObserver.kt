/*
 * Handles the order-list API response for a fragment through ApiObserver, constructed with false
 * as its second argument. Both paths turn the loading indicator off. A successful response is
 * cached under the fragment's offline key, if it has one, along with its eTag and JSON form, and
 * is then passed to updateOrderList. An unsuccessful one is bound as data for the error layout.
 */
package app.ui.listeners

import android.content.Context
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.models.user.OrderListResponseModel
import com.lorvilia.mobikul.network.ApiObserver

class OrderListObserver(private val fragment: OrderListFragment, context: Context) : ApiObserver<OrderListResponseModel>(context, false) {

    override fun onNext(orderListResponseModel: OrderListResponseModel) {
        super.onNext(orderListResponseModel)
        fragment.mContentViewBinding.setLoading(false)
        if (orderListResponseModel.success) {
            // An empty key skips caching, but the list is still updated.
            if (fragment.mOfflineCacheKey.isNotEmpty()) {
                BaseActivity.mDatabaseHelper.addOrUpdateIntoOfflineTable(fragment.mOfflineCacheKey, orderListResponseModel.eTag, BaseActivity.mObjectMapper.writeValueAsString(orderListResponseModel))
            }
            OrderListFragment.updateOrderList(fragment, orderListResponseModel)
            return
        }
        fragment.mContentViewBinding.setData(orderListResponseModel)
        fragment.mContentViewBinding.errorLayout.executePendingBindings()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.mContentViewBinding.setLoading(false)
        // An empty model is bound only when nothing was bound before, so earlier data is kept.
        if (fragment.mContentViewBinding.data == null) {
            fragment.mContentViewBinding.setData(OrderListResponseModel())
        }
        fragment.mContentViewBinding.errorLayout.executePendingBindings()
    }
}
