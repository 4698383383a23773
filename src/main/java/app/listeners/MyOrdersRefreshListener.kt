/*
 * On a swipe to refresh, reloads the orders from the first page; when offline it stops the spinner
 * and shows an offline toast instead.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.MyOrdersActivity
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper

class MyOrdersRefreshListener(private val activity: MyOrdersActivity) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        if (NetworkHelper.isNetworkAvailable(activity)) {
            activity.pageNumber = 1
            activity.loadOrders()
        } else {
            // No load starts in this branch, so the refresh indicator has to be turned off here.
            activity.binding.swipeRefreshLayout.isRefreshing = false
            ToastHelper.showToast(activity, activity.getString(R.string.you_are_offline))
        }
    }
}
