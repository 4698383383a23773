/*
 * Jackson maps one item of the payment step's order review into this class and ignores unknown
 * keys. qty, price and subTotal stay strings, exactly as the server formats them, and any key the
 * reply lacks stays "".
 */
package com.lorvilia.mobikul.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** One cart line under review at the payment step (item_order_product_review). */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderReviewItemProduct {

    @JsonProperty("productName")
    var productName: String = ""

    @JsonProperty("qty")
    var qty: String = ""

    @JsonProperty("price")
    var price: String = ""

    @JsonProperty("subTotal")
    var subTotal: String = ""

    @JsonProperty("thumbNail")
    var thumbNail: String = ""

    @JsonProperty("dominantColor")
    var dominantColor: String = ""

    /**
     * optionsText is built from this list. For example, Size [M] and Color [Red, Blue] give "Size:
     * M\nColor: Red, Blue". An empty list gives "", and an option with no values gives "Size: ".
     */
    @JsonProperty("options")
    var options: ArrayList<Option> = ArrayList()

    /** "Label: value, value" per chosen option, one a line. */
    val optionsText: String
        get() = options.joinToString("\n") { it.label + ": " + it.value.joinToString(", ") }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Option {
        @JsonProperty("label")
        var label: String = ""

        @JsonProperty("value")
        var value: ArrayList<String> = ArrayList()
    }
}
