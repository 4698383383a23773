package com.lorvilia.mobikul.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** One shipping method: its code, label and price; error says why it can't be used ("" when it can). */
@JsonIgnoreProperties(ignoreUnknown = true)
class Method {

    @JsonProperty("code")
    var code: String = ""

    @JsonProperty("label")
    var label: String = ""

    @JsonProperty("price")
    var price: String = ""

    @JsonProperty("error")
    var error: String = ""
}
