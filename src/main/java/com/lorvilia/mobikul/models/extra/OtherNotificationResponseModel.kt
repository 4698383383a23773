package com.lorvilia.mobikul.models.extra

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** A notification of the "other" type: a title and HTML content shown on its own screen. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class OtherNotificationResponseModel : BaseModel() {

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("content")
    var content: String? = ""
}
