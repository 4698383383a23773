/*
 * Maps a shipment's detail reply from JSON, ignoring unknown keys. items and trackingData default
 * to empty lists, so a missing key gives an empty list, not null.
 */
package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** A shipment's items and tracking numbers. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ShipmentDetailsData : BaseModel() {

    @JsonProperty("incrementId")
    var incrementId: String = ""

    @JsonProperty("items")
    var items: ArrayList<OrderItem> = ArrayList()

    @JsonProperty("trackingData")
    var trackingData: ArrayList<TrackingData> = ArrayList()
}
