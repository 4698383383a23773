package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** A page of the reviews the customer wrote, newest first, with the number in all pages. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ReviewListResponseModel : BaseModel() {

    @JsonProperty("reviewList")
    var reviewList: ArrayList<ReviewsListItem> = ArrayList()

    @JsonProperty("totalCount")
    var totalCount: Int = 0
}
