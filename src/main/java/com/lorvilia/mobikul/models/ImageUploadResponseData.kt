package com.lorvilia.mobikul.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The reply to a profile or banner image upload: the stored image's URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ImageUploadResponseData : BaseModel() {

    @JsonProperty("url")
    var url: String = ""
}
