/*
 * Reloads the home screen on swipe-to-refresh when the network is available.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper

class HomeRefreshListener(private val activity: HomeActivity) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        if (NetworkHelper.isNetworkAvailable(activity)) {
            activity.callApi()
        } else {
            // When offline, no call is made, so the refresh indicator is switched off here and a
            // toast reports why.
            activity.mContentViewBinding.swipeRefreshLayout.isRefreshing = false
            ToastHelper.showToast(activity, activity.getString(R.string.you_are_offline))
        }
    }

}
