package com.lorvilia.mobikul.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** The checkout's custom fields, grouped by the place of the checkout they show in. */
@JsonIgnoreProperties(ignoreUnknown = true)
class GetAttributeResponseModel : BaseModel() {

    @JsonProperty("attributesList")
    var attributesList: ArrayList<AttributesListData>? = ArrayList()

    @JsonProperty("dateFormat")
    var dateFormat: String? = ""
}
