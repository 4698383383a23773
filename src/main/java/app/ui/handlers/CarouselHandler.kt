package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CatalogActivity

/**
 * Heading and "view all" actions of a home carousel; also the screen that tiles of the carousel
 * add to the cart from.
 */
class CarouselHandler(val activity: BaseActivity) {

    /** Opens the carousel's whole product list as a catalog. */
    fun openCarousel(label: String?, id: String?) {
        val intent = Intent(activity, CatalogActivity::class.java)
        intent.putExtra("catalogType", "carousel")
        intent.putExtra("catalogTitle", label)
        intent.putExtra("catalogId", id)
        activity.startActivity(intent)
    }
}
