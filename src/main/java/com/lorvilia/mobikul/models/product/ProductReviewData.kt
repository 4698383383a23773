package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.user.ProductRatingData

/** One review of a product: its summary, text, who wrote it and when, and its stars per criterion. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ProductReviewData {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("title")
    var title: String = ""

    @JsonProperty("details")
    var details: String = ""

    @JsonProperty("reviewBy")
    var reviewBy: String = ""

    @JsonProperty("reviewOn")
    var reviewOn: String = ""

    @JsonProperty("ratings")
    var ratings: ArrayList<ProductRatingData> = ArrayList()
}
