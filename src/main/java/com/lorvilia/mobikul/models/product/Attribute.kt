package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An attribute a configurable product is chosen by (e.g. colour, size), with its values as
 * swatches: text (type "0"), a colour (type "1") or a picture (type "2").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Attribute {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("label")
    var label: String? = ""

    @JsonProperty("swatchData")
    var swatchData: ArrayList<SwatchData> = ArrayList()
}
