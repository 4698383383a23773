/*
 * Maps a menu id to a destination and opens it when run. Ids 101 to 107 each start one activity
 * from the held MenuFragment. Id 108 opens the scanner through the host activity, and any other id
 * does nothing.
 */
package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.activities.AddressBookActivity
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.DashboardActivity
import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity
import com.lorvilia.mobikul.activities.MyOrdersActivity
import com.lorvilia.mobikul.activities.MyReviewListActivity
import com.lorvilia.mobikul.activities.MyWishListActivity

// Opens the screen that belongs to the chosen menu item id.
class NavigationRunnable(val menuId: Int, val navigator: NavigationHolder) : Runnable {

  override fun run() {
    // For example, menuId 103 starts MyOrdersActivity and 106 starts AddressBookActivity.
    when (menuId) {
      101 -> {
        // A fragment can start an activity only while it is attached to a host, so this should run
        // only while the fragment is attached.
        navigator.fragment.startActivity(Intent(navigator.fragment.context, DashboardActivity::class.java))
      }
      102 -> {
        navigator.fragment.startActivity(Intent(navigator.fragment.context, MyWishListActivity::class.java))
      }
      103 -> {
        navigator.fragment.startActivity(Intent(navigator.fragment.context, MyOrdersActivity::class.java))
      }
      104 -> {
        navigator.fragment.startActivity(Intent(navigator.fragment.context, MyDownloadableProductsActivity::class.java))
      }
      105 -> {
        navigator.fragment.startActivity(Intent(navigator.fragment.context, MyReviewListActivity::class.java))
      }
      106 -> {
        navigator.fragment.startActivity(Intent(navigator.fragment.context, AddressBookActivity::class.java))
      }
      107 -> {
        navigator.fragment.startActivity(Intent(navigator.fragment.context, AccountInfoActivity::class.java))
      }
      // The fragment's host activity must be a BaseActivity, otherwise this cast throws.
      108 -> {
        (navigator.fragment.activity as BaseActivity).openScanner(1015)
      }
      else -> {
      }
    }
  }
}
