package app.ui.adapter

import android.os.Handler
import android.os.Looper
import app.databinding.IconTitleBinding
import app.ui.handlers.NavigationHolder
import app.ui.handlers.NavigationRunnable
import app.ui.listeners.MenuFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity

/**
 * The drawer's account options (shown when logged in): a tap closes the drawer and opens the
 * option's screen through NavigationRunnable.
 */
class AccountOptionsAdapter(val fragment: MenuFragment) :
    DrawerListAdapter<Pair<Int, Int>>(OPTIONS, R.layout.item_nav_drawer_account, { binding, option ->
        (binding as IconTitleBinding).titleText.setText(option.second)
        binding.root.setOnClickListener {
            Handler(Looper.getMainLooper()).postDelayed(NavigationRunnable(option.first, NavigationHolder(fragment)), 300L)
            (fragment.context as HomeActivity).mContentViewBinding.drawerLayout.closeDrawers()
        }
    }) {

    companion object {
        /** Menu ids as NavigationRunnable opens them, with their titles. */
        private val OPTIONS = listOf(
            101 to R.string.drawer_dashboard,
            102 to R.string.drawer_wishlist,
            103 to R.string.drawer_orders,
            104 to R.string.drawer_downloads,
            105 to R.string.my_reviews,
            106 to R.string.drawer_addresses,
            107 to R.string.drawer_account_info,
            108 to R.string.drawer_scan
        )
    }
}
