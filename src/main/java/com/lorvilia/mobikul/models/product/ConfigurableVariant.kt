package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One child product of a configurable product: the value (swatch id) it has for each attribute
 * id, its prices in the shown currency and its picture.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ConfigurableVariant {

    @JsonProperty("productId")
    var productId: String? = ""

    @JsonProperty("attributeValues")
    var attributeValues: HashMap<String, String> = HashMap()

    @JsonProperty("price")
    var price: Double = 0.0

    @JsonProperty("finalPrice")
    var finalPrice: Double = 0.0

    @JsonProperty("formattedPrice")
    var formattedPrice: String? = ""

    @JsonProperty("formattedFinalPrice")
    var formattedFinalPrice: String? = ""

    @JsonProperty("image")
    var image: String? = ""

    @get:JsonProperty("isAvailable")
    @set:JsonProperty("isAvailable")
    var isAvailable: Boolean = true
}
