package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A total row (subtotal, shipping, tax, grand total) with its formatted value. */
@JsonIgnoreProperties(ignoreUnknown = true)
class TotalsItem {

    @JsonProperty("label")
    var label: String = ""

    @JsonProperty("formattedValue")
    var formattedValue: String = ""
}
