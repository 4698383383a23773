package com.lorvilia.mobikul.models.product

import android.content.Context
import android.content.pm.PackageManager
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * The product page: the product with its gallery, prices (numbers in the shown currency and
 * formatted), stock, texts, information rows, attachments, samples, tier prices, custom options
 * and the related and upsell products. qty is the quantity the buyer picks on the page; setting
 * it tells the bound page (property 42).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProductDetailsPageModel : BaseModel(), ProductPrices {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("productUrl")
    var productUrl: String? = ""

    /**
     * "simple", "configurable", "bundle", "grouped", "downloadable" or "virtual".
     */
    @JsonProperty("typeId")
    var typeId: String? = ""

    @JsonProperty("qty")
    var qty: String? = "1"
        set(value) {
            field = value
            notifyPropertyChanged(42)
        }

    @get:JsonProperty("isInWishList")
    @set:JsonProperty("isInWishList")
    var isInWishList: Boolean = false

    @JsonProperty("wishListItemId")
    var wishListItemId: String? = ""

    @JsonProperty("description")
    var description: String? = ""

    @JsonProperty("shortDescription")
    var shortDescription: String? = ""

    /**
     * The stock text, e.g. "In stock".
     */
    @JsonProperty("availability")
    var availability: String? = ""

    @get:JsonProperty("isAvailable")
    @set:JsonProperty("isAvailable")
    var isAvailable: Boolean = false

    @get:JsonProperty("isNew")
    @set:JsonProperty("isNew")
    var isNew: Boolean = false

    /**
     * The average rating, e.g. "4.5"; "0" when not rated.
     */
    @JsonProperty("rating")
    var rating: String? = "0"

    @JsonProperty("reviewCount")
    var reviewCount: Int = 0

    /** The latest reviews, shown on the page itself. */
    @JsonProperty("reviewList")
    var reviewList: ArrayList<ProductReviewData>? = ArrayList()

    /** How many reviews gave 1, 2, 3, 4 and 5 stars (the rating summary's chart). */
    @JsonProperty("ratingCounts")
    var ratingCounts: ArrayList<Int>? = ArrayList()

    /** The criteria a new review rates. */
    @JsonProperty("ratingFormData")
    var ratingFormData: ArrayList<RatingFormData>? = ArrayList()

    @JsonProperty("showPriceDropAlert")
    var showPriceDropAlert: Boolean = false

    @JsonProperty("showBackInStockAlert")
    var showBackInStockAlert: Boolean = false

    /**
     * The product's 3D model for the camera (AR) view; empty when it has none.
     */
    @JsonProperty("arUrl")
    var arUrl: String? = ""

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

    /**
     * The "starting at" text of a grouped product.
     */
    @JsonProperty("groupedPrice")
    override var groupedPrice: String? = ""

    /**
     * The saving of the final price on the price, e.g. "25%".
     */
    @JsonProperty("discountPercentage")
    var discountPercentage: String? = ""

    /**
     * Quantity discounts as texts, e.g. "Buy 3 for $40.00 each and save 9%".
     */
    @JsonProperty("tierPrices")
    var tierPrices: ArrayList<String>? = ArrayList()

    /**
     * Whether the product has options to choose before it goes into the cart (configurable,
     * bundle, grouped, or required custom options).
     */
    @JsonProperty("hasOptions")
    var hasOptions: Boolean = false

    @JsonProperty("imageGallery")
    var imageGallery: ArrayList<ImageGalleryData>? = ArrayList()

    @JsonProperty("customOptions")
    var customOptions: ArrayList<ProductCustomOption>? = ArrayList()

    /** Of a configurable product: its attributes (swatches) and child products. */
    @JsonProperty("configurableData")
    var configurableData: ConfigurableData = ConfigurableData()

    /** Of a bundle product: its parts, each with its choices. */
    @JsonProperty("bundleOptions")
    var bundleOptions: ArrayList<BundleOption> = ArrayList()

    /** Of a grouped product: its products, one row each. */
    @JsonProperty("groupedData")
    var groupedData: ArrayList<GroupedProductData> = ArrayList()

    @JsonProperty("additionalInformation")
    var additionalInformation: ArrayList<AdditionalInformationData>? = ArrayList()

    @JsonProperty("attachmentInfo")
    var attachmentInfo: AttachmentsData? = AttachmentsData()

    @JsonProperty("samples")
    var samples: Samples = Samples()

    /**
     * How the product's own hide-price setting applies to its related and upsell tiles.
     */
    @JsonProperty("hidePriceConfig")
    var hidePriceConfig: ProductHidePriceConfig = ProductHidePriceConfig()

    @JsonProperty("relatedProductList")
    var relatedProductList: ArrayList<ProductTileData>? = ArrayList()

    @JsonProperty("upsellProductList")
    var upsellProductList: ArrayList<ProductTileData>? = ArrayList()

    fun hasAnyOptions(): Boolean = hasOptions

    /**
     * The AR view is offered for a product with a model, on a device that can show it.
     */
    @JsonIgnore
    fun isArEnabled(context: Context): Boolean =
        !arUrl.isNullOrEmpty() && context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_AR)
}
