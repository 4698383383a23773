/*
 * Opens CatalogActivity for a category: the intent carries the fixed type "category" plus the
 * given title and id as string extras.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import com.lorvilia.mobikul.activities.CatalogActivity

class CatalogNavigator(val context: Context) {

    fun openCategory(catalogTitle: String, catalogId: String) {
        val intent = Intent(context, CatalogActivity::class.java)
        intent.putExtra("catalogType", "category")
        intent.putExtra("catalogTitle", catalogTitle)
        intent.putExtra("catalogId", catalogId)
        context.startActivity(intent)
    }
}
