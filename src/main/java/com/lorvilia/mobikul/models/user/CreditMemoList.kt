package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A refund (credit memo) of an order, with its refunded items and totals. */
@JsonIgnoreProperties(ignoreUnknown = true)
class CreditMemoList {

    @JsonProperty("id")
    var id: String = ""

    @JsonProperty("incrementId")
    var incrementId: String = ""

    @JsonProperty("items")
    var items: ArrayList<OrderItem> = ArrayList()

    @JsonProperty("totals")
    var totals: ArrayList<TotalsItem> = ArrayList()
}
