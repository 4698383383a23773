/*
 * Jackson fills this class from a category page reply and skips keys it doesn't know. Keys the
 * reply lacks keep their defaults, so the three lists are empty rather than null.
 */
package com.lorvilia.mobikul.models.catalog

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.homepage.BannerImage
import com.lorvilia.mobikul.models.homepage.Category
import com.lorvilia.mobikul.models.product.ProductTileData

/** A category's page: its banners, some of its products and its sub-categories. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SubCategoryResponseModel : BaseModel() {

    /**
     * id and name are nullable, so a JSON null replaces their "" default; readers must handle both
     * null and "".
     */
    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("productList")
    var productList: ArrayList<ProductTileData> = ArrayList()

    @JsonProperty("bannerImage")
    var bannerImage: ArrayList<BannerImage> = ArrayList()

    @JsonProperty("subCategoriesList")
    var subCategoriesList: ArrayList<Category> = ArrayList()
}
