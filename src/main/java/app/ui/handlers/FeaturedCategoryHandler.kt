package app.ui.handlers

import android.content.Context
import android.content.Intent
import com.lorvilia.mobikul.activities.CatalogActivity

/**
 * Opens the catalog of a featured category tapped in the home page grid.
 */
class FeaturedCategoryHandler(val context: Context) {

    fun onClickCategory(name: String?, id: String?) {
        val intent = Intent(context, CatalogActivity::class.java)
        intent.putExtra("catalogType", "category")
        intent.putExtra("catalogTitle", name)
        intent.putExtra("catalogId", id)
        context.startActivity(intent)
    }
}
