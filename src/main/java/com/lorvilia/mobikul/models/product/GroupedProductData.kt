package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One product of a grouped product, bought in its own quantity from its row on the page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class GroupedProductData {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("thumbNail")
    var thumbNail: String? = ""

    @JsonProperty("formattedPrice")
    var formattedPrice: String? = ""

    @JsonProperty("formattedFinalPrice")
    var formattedFinalPrice: String? = ""

    @get:JsonProperty("isAvailable")
    @set:JsonProperty("isAvailable")
    var isAvailable: Boolean = true

    @JsonProperty("defaultQty")
    var defaultQty: Int = 0
}
