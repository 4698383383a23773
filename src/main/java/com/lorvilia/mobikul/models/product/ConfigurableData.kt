package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A configurable product's attributes and the child products (variants) their values lead to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ConfigurableData {

    @JsonProperty("attributes")
    var attributes: ArrayList<Attribute>? = ArrayList()

    @JsonProperty("variants")
    var variants: ArrayList<ConfigurableVariant> = ArrayList()
}
