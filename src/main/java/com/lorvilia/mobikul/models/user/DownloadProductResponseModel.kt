package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** Where to fetch a download link's file, with its name and type; asking counts one download. */
@JsonIgnoreProperties(ignoreUnknown = true)
class DownloadProductResponseModel : BaseModel() {

    @JsonProperty("url")
    var url: String = ""

    @JsonProperty("fileName")
    var fileName: String = ""

    @JsonProperty("mimeType")
    var mimeType: String = ""
}
