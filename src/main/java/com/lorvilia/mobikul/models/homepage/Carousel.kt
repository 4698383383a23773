package com.lorvilia.mobikul.models.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.product.ProductTileData

/**
 * One home page section. type tells which list it shows: "product" (productList), "category"
 * (featuredCategories) or "image" (banners over the image).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Carousel {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("type")
    var type: String? = ""

    @JsonProperty("label")
    var label: String? = ""

    @JsonProperty("color")
    var color: String? = ""

    @JsonProperty("image")
    var image: String? = ""

    @JsonProperty("productList")
    var productList: ArrayList<ProductTileData>? = ArrayList()

    @JsonProperty("featuredCategories")
    var featuredCategories: ArrayList<FeaturedCategory>? = ArrayList()

    @JsonProperty("banners")
    var banners: ArrayList<BannerImage>? = ArrayList()
}
