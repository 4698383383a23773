/*
 * Maps a refund's detail reply from JSON, ignoring unknown keys. items and totals default to empty
 * lists, so a reply missing either gives an empty list, not null.
 */
package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** A refund's (credit memo's) items and totals. */
@JsonIgnoreProperties(ignoreUnknown = true)
class RefundDetailsData : BaseModel() {

    @JsonProperty("incrementId")
    var incrementId: String = ""

    @JsonProperty("items")
    var items: ArrayList<OrderItem> = ArrayList()

    @JsonProperty("totals")
    var totals: ArrayList<TotalsItem> = ArrayList()
}
