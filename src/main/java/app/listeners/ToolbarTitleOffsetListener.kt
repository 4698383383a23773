/*
 * Shows the dashboard title in the collapsing toolbar only while the app bar is fully collapsed.
 */
package app.listeners

import com.google.android.material.appbar.AppBarLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.DashboardActivity

class ToolbarTitleOffsetListener(private val activity: DashboardActivity) : AppBarLayout.OnOffsetChangedListener {
    private var isShow = false
    private var scrollRange = -1

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The scroll range is read only on the first callback and then kept.
        if (scrollRange == -1) {
            scrollRange = appBarLayout.totalScrollRange
        }
        // The offset runs from 0 when expanded to minus the range when collapsed, so a range of
        // 300 and an offset of -300 sum to 0. isShow makes sure the title is reset only once on
        // leaving that state.
        if (scrollRange + verticalOffset == 0) {
            activity.binding.collapsingToolbar.title = activity.resources.getString(R.string.dashboard)
            isShow = true
        } else if (isShow) {
            activity.binding.collapsingToolbar.title = " "
            isShow = false
        }
    }
}
