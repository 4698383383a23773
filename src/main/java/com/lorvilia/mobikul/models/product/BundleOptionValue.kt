package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One choice of a bundle part: its product, price text, the quantity it comes with and whether
 * the buyer may change that quantity (1) or not (0).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BundleOptionValue {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("formattedPrice")
    var formattedPrice: String? = ""

    @JsonProperty("defaultQty")
    var defaultQty: Double = 1.0

    @get:JsonProperty("isQtyUserDefined")
    @set:JsonProperty("isQtyUserDefined")
    var isQtyUserDefined: Int = 0
}
