/*
 * Opens the reviewed product's page from the review details screen, using the intent
 * MobikulApplication builds for product details.
 */
package app.ui.handlers

import com.lorvilia.mobikul.activities.ReviewDetailsActivity
import com.lorvilia.mobikul.helpers.MobikulApplication
import com.lorvilia.mobikul.models.user.ReviewDetailsResponseModel

/** The review details screen's handler: the reviewed product's name opens its product page. */
class ReviewHandler(val activity: ReviewDetailsActivity) {

    fun onClickProduct(reviewDetails: ReviewDetailsResponseModel) {
        val intent = (activity.applicationContext as MobikulApplication).getProductDetailsActivity(activity)
        // These are the same extra keys as ProductTileHandler.onProductClick, so the page receives
        // the id, name, thumbnail and colour in the same form.
        intent.putExtra("productId", reviewDetails.productId)
        intent.putExtra("productName", reviewDetails.productName)
        intent.putExtra("productImage", reviewDetails.thumbNail)
        intent.putExtra("productDominantColor", reviewDetails.dominantColor)
        activity.startActivity(intent)
    }
}
