/*
 * Resets every catalog filter on click. It hides the applied-filters UI, empties the shared
 * layeredFilters list and the activity's filter data and selections, restarts at page 1, reloads
 * the products and then notifies the fragment.
 */
package app.ui.listeners

import android.view.View
import com.lorvilia.mobikul.activities.CatalogActivity
import java.util.ArrayList
import org.json.JSONArray

class ClearFiltersClickListener(private val fragment: FilterFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.binding.run {
            clearAllButton.visibility = View.GONE
            appliedFiltersLayout.visibility = View.GONE
        }
        FilterFragment.layeredFilters = ArrayList()
        (fragment.context as CatalogActivity).run {
            mFilterData = JSONArray()
            mFilterSelections.clear()
            pageNumber = 1
            // mFilterData was just replaced with an empty array, so this always binds false.
            mContentViewBinding.setFilterAvailable(mFilterData.length() > 0)
            reloadProducts()
        }
        fragment.onFiltersCleared()
    }
}
