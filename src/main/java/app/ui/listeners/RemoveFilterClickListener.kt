/*
 * Removes one applied filter on click: the given entry is deleted from the catalog activity's
 * filter selections, and then the fragment re-applies the filters that remain.
 */
package app.ui.listeners

import android.view.View
import com.lorvilia.mobikul.activities.CatalogActivity

class RemoveFilterClickListener(private val fragment: FilterFragment, private val pair: MutableMap.MutableEntry<*, *>) : View.OnClickListener {

    override fun onClick(view: View?) {
        (fragment.context as CatalogActivity).mFilterSelections.entries.remove(pair)
        fragment.applyFilters()
    }
}
