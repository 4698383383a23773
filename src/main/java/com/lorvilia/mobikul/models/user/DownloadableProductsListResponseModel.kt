package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** A page of the customer's download links, newest first, with the number in all pages. */
@JsonIgnoreProperties(ignoreUnknown = true)
class DownloadableProductsListResponseModel : BaseModel() {

    @JsonProperty("downloadsList")
    var downloadsList: ArrayList<DownloadsList> = ArrayList()

    @JsonProperty("totalCount")
    var totalCount: Int = 0
}
