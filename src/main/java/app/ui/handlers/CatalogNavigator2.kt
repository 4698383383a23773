/*
 * Opens one category's catalog from the home screen. It starts CatalogActivity with the type fixed
 * to "category" and the given name and id as extras.
 */
package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.HomeActivity

class CatalogNavigator2(val activity: HomeActivity) {

    fun openCatalog(name: String, id: String) {
        val intent = Intent(activity, CatalogActivity::class.java)
        intent.putExtra("catalogType", "category")
        intent.putExtra("catalogTitle", name)
        intent.putExtra("catalogId", id)
        activity.startActivity(intent)
    }
}
