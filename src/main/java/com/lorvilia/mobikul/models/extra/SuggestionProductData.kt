/*
 * Jackson reads one suggested product into this class and skips unknown keys. Absent keys leave ""
 * for the strings and false for the flag.
 */
package com.lorvilia.mobikul.models.extra

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A product the search view suggests: prices come formatted; specialPrice is shown when hasSpecialPrice. */
@JsonIgnoreProperties(ignoreUnknown = true)
class SuggestionProductData {
    @JsonProperty("productId")
    var productId: String = ""

    @JsonProperty("productName")
    var productName: String = ""

    @JsonProperty("thumbNail")
    var thumbNail: String = ""

    @JsonProperty("dominantColor")
    var dominantColor: String = ""

    @JsonProperty("price")
    var price: String = ""

    @JsonProperty("specialPrice")
    var specialPrice: String = ""

    /**
     * Defaults to false, so a reply without this key shows price alone.
     */
    @JsonProperty("hasSpecialPrice")
    var hasSpecialPrice: Boolean = false
}
