package app.ui.handlers

import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.models.product.SwatchData

/**
 * The swatches of one attribute of a configurable product (at attributePosition among the
 * product's attributes) on the page host; a tap on one selects it among swatchList.
 */
class SwatchHandler(
    @JvmField val host: ProductDetailsActivity,
    @JvmField val attributePosition: Int,
    @JvmField val swatchList: ArrayList<SwatchData>
)
