package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One part of a bundle product: its choices (optionValues), shown as a drop-down ("select") or
 * radio buttons ("radio").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BundleOption {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("type")
    var type: String? = ""

    @get:JsonProperty("isRequired")
    @set:JsonProperty("isRequired")
    var isRequired: Boolean = false

    @JsonProperty("optionValues")
    var optionValues: ArrayList<BundleOptionValue> = ArrayList()
}
