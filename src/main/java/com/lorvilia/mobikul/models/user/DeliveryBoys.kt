package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A delivery person assigned to an order. */
@JsonIgnoreProperties(ignoreUnknown = true)
class DeliveryBoys {

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("mobileNumber")
    var mobileNumber: String = ""
}
