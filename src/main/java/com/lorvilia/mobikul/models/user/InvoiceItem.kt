package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** An invoice of an order; its items and totals are loaded when it is opened. */
@JsonIgnoreProperties(ignoreUnknown = true)
class InvoiceItem {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("incrementId")
    var incrementId: String = ""
}
