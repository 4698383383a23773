package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A criterion the review form asks stars for; ratingValue holds the stars given (0: none yet). */
@JsonIgnoreProperties(ignoreUnknown = true)
class RatingFormData {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("name")
    var name: String = ""

    var ratingValue: Float = 0f
}
