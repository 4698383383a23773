package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One row of a product's "more information": an attribute's label and its value (HTML).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AdditionalInformationData {

    @JsonProperty("label")
    var label: String? = ""

    @JsonProperty("value")
    var value: String? = ""
}
