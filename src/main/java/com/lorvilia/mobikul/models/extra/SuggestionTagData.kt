package com.lorvilia.mobikul.models.extra

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A word the search view suggests, with how many products hold it. */
@JsonIgnoreProperties(ignoreUnknown = true)
class SuggestionTagData {
    @JsonProperty("label")
    var label: String = ""

    @JsonProperty("count")
    var count: String = ""
}
