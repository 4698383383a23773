package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The items of an order (or invoice, shipment, refund) and its total rows. */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderData {

    @JsonProperty("items")
    var items: ArrayList<OrderItem> = ArrayList()

    @JsonProperty("totals")
    var totals: ArrayList<TotalsItem> = ArrayList()
}
