package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An attribute another attribute depends on: it shows only while this one has the given value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class DependsModel {

    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("value")
    var value: String? = ""
}
