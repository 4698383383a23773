package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A tracking number of a shipment and the carrier's name. */
@JsonIgnoreProperties(ignoreUnknown = true)
class TrackingData {

    @JsonProperty("title")
    var title: String = ""

    @JsonProperty("number")
    var number: String = ""
}
