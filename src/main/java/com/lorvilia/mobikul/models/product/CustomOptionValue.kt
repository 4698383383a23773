package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One choice of a custom option of type "drop_down", "radio", "checkbox" or "multiple".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CustomOptionValue {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("formattedPrice")
    var formattedPrice: String? = ""
}
