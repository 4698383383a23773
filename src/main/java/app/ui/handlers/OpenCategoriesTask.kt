package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.CategoryActivity
import com.lorvilia.mobikul.activities.HomeActivity

/**
 * Drawer row shown in tab-category mode: opens the category screen with the home page categories.
 */
class OpenCategoriesTask(val owner: MenuFragmentHolder) : Runnable {
    override fun run() {
        val activity = owner.fragment.requireActivity() as HomeActivity
        activity.startActivity(Intent(activity, CategoryActivity::class.java)
            .putParcelableArrayListExtra("homePageData", activity.homePageData.categories))
    }
}
