package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A review in the customer's list: the product reviewed and the stars given (0 to 5). */
@JsonIgnoreProperties(ignoreUnknown = true)
class ReviewsListItem {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("productId")
    var productId: String = ""

    @JsonProperty("proName")
    var proName: String = ""

    @JsonProperty("thumbNail")
    var thumbNail: String = ""

    @JsonProperty("dominantColor")
    var dominantColor: String = ""

    @JsonProperty("customerRating")
    var customerRating: Float = 0f
}
