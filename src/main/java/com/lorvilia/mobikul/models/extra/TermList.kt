package com.lorvilia.mobikul.models.extra

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A popular search term and the text size (px) it is shown in. */
@JsonIgnoreProperties(ignoreUnknown = true)
class TermList {
    @JsonProperty("term")
    var term: String = ""

    @JsonProperty("textSize")
    var textSize: Float = 0f
}
