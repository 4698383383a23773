package com.lorvilia.mobikul.models.product

import android.content.Context
import android.content.pm.PackageManager
import androidx.databinding.BaseObservable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A product as a tile in a list or carousel. Prices come both as numbers (in the shown currency)
 * and formatted; a product with a price range has min/max prices instead of a price, a grouped
 * product a groupedPrice text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProductTileData : BaseObservable(), ProductPrices {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("thumbNail")
    var thumbNail: String? = ""

    @JsonProperty("dominantColor")
    var dominantColor: String? = ""

    @JsonProperty("price")
    override var price: Double = 0.0

    @JsonProperty("finalPrice")
    override var finalPrice: Double = 0.0

    @JsonProperty("formattedPrice")
    var formattedPrice: String? = ""

    @JsonProperty("formattedFinalPrice")
    var formattedFinalPrice: String? = ""

    @JsonProperty("minPrice")
    override var minPrice: Double = 0.0

    @JsonProperty("maxPrice")
    override var maxPrice: Double = 0.0

    @JsonProperty("formattedMinPrice")
    var formattedMinPrice: String? = ""

    @JsonProperty("formattedMaxPrice")
    var formattedMaxPrice: String? = ""

    @JsonProperty("groupedPrice")
    override var groupedPrice: String? = ""

    /**
     * The saving of the final price on the price, e.g. "20%".
     */
    @JsonProperty("discountPercentage")
    var discountPercentage: String? = ""

    @get:JsonProperty("isNew")
    @set:JsonProperty("isNew")
    var isNew: Boolean = false

    @get:JsonProperty("isAvailable")
    @set:JsonProperty("isAvailable")
    var isAvailable: Boolean = false

    /**
     * The stock text shown on the tile, e.g. "In stock".
     */
    @JsonProperty("availability")
    var availability: String? = ""

    /**
     * Setting it tells bound tiles (property 20, the wishlist state).
     */
    @get:JsonProperty("isInWishList")
    @set:JsonProperty("isInWishList")
    var isInWishList: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    @JsonProperty("wishListItemId")
    var wishListItemId: String? = ""

    /**
     * A product with required options is opened rather than added to the cart from its tile.
     */
    @JsonProperty("requiredOptions")
    var requiredOptions: Boolean = false

    /**
     * The average rating, e.g. "4.5"; "0" when not rated.
     */
    @JsonProperty("rating")
    var rating: String? = "0"

    /**
     * The tile's place in its list.
     */
    @JsonProperty("productPosition")
    var productPosition: Int = 0

    /**
     * The product's 3D model for the camera (AR) view; empty when it has none.
     */
    @JsonProperty("arUrl")
    var arUrl: String? = ""

    /**
     * Whether the tile is ticked to go into the cart with the product being viewed.
     */
    @get:JsonIgnore
    var addToCart: Boolean = false

    /**
     * The AR view is offered for a product with a model, on a device that can show it.
     */
    fun isArEnabled(context: Context): Boolean =
        !arUrl.isNullOrEmpty() && context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_AR)
}
