package com.lorvilia.mobikul.models

import androidx.databinding.BaseObservable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The fields every server reply carries. Observable, so a reply bound to a layout (the home page
 * data) can tell it of changes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
open class BaseModel : BaseObservable() {

    @JsonProperty("success")
    var success: Boolean = false

    @JsonProperty("message")
    var message: String = ""

    /**
     * A second error code besides the message, e.g. "customerNotExist".
     */
    @JsonProperty("otherError")
    var otherError: String = ""

    @JsonProperty("cartCount")
    var cartCount: Int = 0

    /**
     * The version of this reply; the app sends it back and gets 304 while it still matches.
     */
    @get:JsonProperty("eTag")
    @set:JsonProperty("eTag")
    var eTag: String = ""
}
