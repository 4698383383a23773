package com.lorvilia.mobikul.models.catalog

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.homepage.BannerImage
import com.lorvilia.mobikul.models.product.ProductTileData

/**
 * One page of a catalog list (a category, a carousel or a search): its products, how many there
 * are in all, the sort options, the layered (filter) options, the banners and the search criteria.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CatalogProductsResponseModel : BaseModel() {

    @JsonProperty("productList")
    var productList: ArrayList<ProductTileData> = ArrayList()

    @JsonProperty("totalCount")
    var totalCount: Int = 0

    @JsonProperty("sortingData")
    var sortingData: ArrayList<SortingData> = ArrayList()

    @JsonProperty("layeredData")
    var layeredData: ArrayList<LayeredData> = ArrayList()

    @JsonProperty("bannerImage")
    var bannerImage: ArrayList<BannerImage> = ArrayList()

    @JsonProperty("criteriaData")
    var criteriaData: ArrayList<String> = ArrayList()
}
