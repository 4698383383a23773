package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.SubCategoryActivity
import com.lorvilia.mobikul.models.homepage.Category

/**
 * Opens a drawer category: one with children shows its sub categories, any other its catalog.
 */
class CategoryOpenRunnable(val category: Category, val holder: FragmentHolder2) : Runnable {
    override fun run() {
        val context = holder.fragment.requireContext()
        val intent = Intent(context, if (category.hasChildren) SubCategoryActivity::class.java else CatalogActivity::class.java)
        intent.putExtra("catalogType", "category")
        intent.putExtra("catalogTitle", category.name)
        intent.putExtra("catalogId", category.id)
        context.startActivity(intent)
    }
}
