/*
 * Maps an order's detail reply from JSON, ignoring unknown keys. The text fields default to "",
 * while orderData and every list default to null. A reply without one of them therefore leaves
 * null, and readers must check before use.
 */
package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * An order with its items and totals, addresses, shipping method, and the invoices, shipments and
 * refunds (credit memos) made for it. Addresses and methods are HTML.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderDetailsModel : BaseModel() {

    @JsonProperty("incrementId")
    var incrementId: String = ""

    @JsonProperty("orderDate")
    var orderDate: String = ""

    @JsonProperty("statusLabel")
    var statusLabel: String = ""

    @JsonProperty("state")
    var state: String = ""

    @JsonProperty("shippingMethod")
    var shippingMethod: String = ""

    @JsonProperty("paymentMethod")
    var paymentMethod: String = ""

    @JsonProperty("shippingAddress")
    var shippingAddress: String = ""

    @JsonProperty("billingAddress")
    var billingAddress: String = ""

    /**
     * Holds the item and total rows. It is null, not empty, when the reply omits it.
     */
    @JsonProperty("orderData")
    var orderData: OrderData? = null

    @JsonProperty("addInfoAttributesList")
    var addInfoAttributesList: ArrayList<AddInfoAttributesList>? = null

    @JsonProperty("deliveryBoys")
    var deliveryBoys: ArrayList<DeliveryBoys>? = null

    /**
     * Invoices, shipments and refunds each come as their own list, and any of them may be null
     * rather than empty.
     */
    @JsonProperty("invoiceList")
    var invoiceList: ArrayList<InvoiceItem>? = null

    @JsonProperty("shipmentList")
    var shipmentList: ArrayList<ShipmentItem>? = null

    @JsonProperty("creditMemoList")
    var creditMemoList: ArrayList<CreditMemoList>? = null
}
