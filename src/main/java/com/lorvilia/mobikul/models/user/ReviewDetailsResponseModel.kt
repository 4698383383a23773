package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** A review the customer wrote: the product, the title and text, the date and the stars per criterion. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ReviewDetailsResponseModel : BaseModel() {

    @JsonProperty("productId")
    var productId: String = ""

    @JsonProperty("productName")
    var productName: String = ""

    @JsonProperty("thumbNail")
    var thumbNail: String = ""

    @JsonProperty("dominantColor")
    var dominantColor: String = ""

    @JsonProperty("title")
    var title: String = ""

    @JsonProperty("details")
    var details: String = ""

    @JsonProperty("reviewDate")
    var reviewDate: String = ""

    @JsonProperty("ratingData")
    var ratingData: ArrayList<ProductRatingData> = ArrayList()
}
