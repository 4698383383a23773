package com.lorvilia.mobikul.models.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A store of a website; its code is the language code ("ar" mirrors the layout).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class StoreData {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("code")
    var code: String? = ""

    @JsonProperty("name")
    var name: String? = ""
}
