package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The stars (1 to 5) a review gives for one criterion, e.g. quality or price. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ProductRatingData {

    @JsonProperty("label")
    var label: String = ""

    @JsonProperty("value")
    var value: Float = 0f
}
