package com.lorvilia.mobikul.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The reply to a file upload: the stored file's URL and name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UploadPicResponse : BaseModel() {

    @JsonProperty("url")
    var url: String? = null

    @JsonProperty("name")
    var name: String? = null
}
