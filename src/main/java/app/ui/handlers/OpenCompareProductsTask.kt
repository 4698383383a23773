/*
 * Starts CompareProductsActivity from the drawer fragment's context when the row's runnable runs.
 */
package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.CompareProductsActivity

/**
 * Drawer row: opens the compare-products list.
 */
class OpenCompareProductsTask(val owner: MenuFragmentHolder) : Runnable {
    override fun run() {
        // requireContext throws IllegalStateException if the fragment is detached.
        val context = owner.fragment.requireContext()
        context.startActivity(Intent(context, CompareProductsActivity::class.java))
    }
}
