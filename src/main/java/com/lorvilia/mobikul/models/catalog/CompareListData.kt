package com.lorvilia.mobikul.models.catalog

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.product.ProductTileData

/**
 * The compare list: its products side by side, and for each compared attribute one value per
 * product, in the products' order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CompareListData : BaseModel() {

    @JsonProperty("productList")
    var productList: ArrayList<ProductTileData>? = ArrayList()

    @JsonProperty("attributeValueList")
    var attributeValueList: ArrayList<CompareAttribute> = ArrayList()
}

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CompareAttribute {

    @JsonProperty("attributeName")
    var attributeName: String = ""

    @JsonProperty("value")
    var value: ArrayList<String> = ArrayList()
}
