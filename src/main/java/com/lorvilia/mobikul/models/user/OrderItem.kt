/*
 * Maps one product row from JSON and is shared by order, invoice, shipment and refund details;
 * unknown keys are ignored.
 */
package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** An ordered product: prices formatted in the order's currency. */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderItem {

    @JsonProperty("productId")
    var productId: String = ""

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("sku")
    var sku: String = ""

    @JsonProperty("image")
    var image: String = ""

    @JsonProperty("dominantColor")
    var dominantColor: String = ""

    /**
     * price and subTotal arrive as formatted text, so any arithmetic on them needs parsing first;
     * qty is a number that defaults to 0.
     */
    @JsonProperty("price")
    var price: String = ""

    @JsonProperty("qty")
    var qty: Int = 0

    @JsonProperty("subTotal")
    var subTotal: String = ""
}
