/*
 * Holds a review list read from JSON by Jackson, along with BaseModel's fields; unknown keys are
 * ignored, and missing fields stay empty or zero.
 */
package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ReviewListData : BaseModel() {

    @JsonProperty("reviewList")
    var reviewList: ArrayList<ProductReviewData> = ArrayList()

    /**
     * This is read on its own rather than counted from the list, so it need not equal
     * reviewList.size.
     */
    @JsonProperty("totalCount")
    var totalCount = 0

}
