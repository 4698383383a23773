package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * How a product's own hide-price setting applies: ignoreProduct leaves the store's config alone;
 * displayPriceMode is "Default Config" (the store's config decides), "Show" or "Hide";
 * currentPriceModeUseByCustomerGroup tells whether the customer's group decides instead.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProductHidePriceConfig {

    @JsonProperty("ignoreProduct")
    var ignoreProduct: Boolean = false

    @JsonProperty("displayPriceMode")
    var displayPriceMode: String = "Default Config"

    @JsonProperty("currentPriceModeUseByCustomerGroup")
    var currentPriceModeUseByCustomerGroup: Boolean = false
}
