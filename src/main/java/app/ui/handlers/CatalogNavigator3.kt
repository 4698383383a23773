/*
 * Turns a tapped item's type string into a screen launch. "category" opens CatalogActivity with
 * the catalog type, title and id. "product" opens the product details intent supplied by the
 * application object, carrying name, id and dominant color. Any other type starts nothing.
 */
package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.helpers.MobikulApplication

class CatalogNavigator3(val activity: BaseActivity) {

    /**
     * Each branch writes name and id under its own extra keys, so the receiving screen must read
     * exactly these keys.
     */
    fun openTarget(type: String, name: String, id: String, dominantColor: String) {
        when (type) {
            "category" -> {
                Intent(activity, CatalogActivity::class.java).run {
                    putExtra("catalogType", "category")
                    putExtra("catalogTitle", name)
                    putExtra("catalogId", id)
                    activity.startActivity(this)
                }
            }
            "product" -> {
                (activity.applicationContext as MobikulApplication).getProductDetailsActivity(
                    activity
                ).run {
                    // The application object builds the product intent, so the concrete details
                    // activity is chosen there rather than here.
                    putExtra("productDominantColor", dominantColor)
                    putExtra("productName", name)
                    putExtra("productId", id)
                    activity.startActivity(this)
                }
            }
        }
    }
}
