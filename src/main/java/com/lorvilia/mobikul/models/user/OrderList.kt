package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An order in the customer's order list; orderId is the number the customer sees (increment id).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderList {

    @JsonProperty("orderId")
    var orderId: String = ""

    @JsonProperty("date")
    var date: String = ""

    @JsonProperty("shipTo")
    var shipTo: String = ""

    @JsonProperty("orderTotal")
    var orderTotal: String = ""

    @JsonProperty("status")
    var status: String = ""

    @JsonProperty("state")
    var state: String = ""
}
