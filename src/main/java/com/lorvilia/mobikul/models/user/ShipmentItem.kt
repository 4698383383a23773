package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A shipment of an order; its items and tracking numbers are loaded when it is opened. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ShipmentItem {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("incrementId")
    var incrementId: String = ""
}
