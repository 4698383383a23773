package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A delivery person assigned to an order. */
@JsonIgnoreProperties(ignoreUnknown = true)
class DeliveryBoys {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("mobileNumber")
    var mobileNumber: String = ""

    /** Where the delivery person is now. */
    @JsonProperty("latitude")
    var latitude: Double = 0.0

    @JsonProperty("longitude")
    var longitude: Double = 0.0
}
