/*
 * Jackson reads the payment step's reply into this class and skips unknown keys. Keys the reply
 * lacks leave their defaults, so orderReviewData is an empty OrderReviewData and paymentMethods an
 * empty list. The String? fields hold "" by default but take null when the reply sends null.
 */
package com.lorvilia.mobikul.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.catalog.PriceDetailsItem
import com.lorvilia.mobikul.models.user.AddInfoAttributesList

/**
 * The payment step: the order under review (items and totals), the shipping address and method
 * chosen, the cart's coupon, and the payment methods; selectedPaymentMethod is the one the customer
 * picks.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ReviewsAndPaymentsResponseModel : BaseModel() {

    @JsonProperty("couponCode")
    var couponCode: String? = ""

    @JsonProperty("shippingAddress")
    var shippingAddress: String? = ""

    @JsonProperty("shippingMethod")
    var shippingMethod: String? = ""

    @JsonProperty("cartTotal")
    var cartTotal: String? = ""

    /**
     * Unlike the other lists, this one starts as null, so it stays null when the reply has no
     * addInfoAttributesList.
     */
    @JsonProperty("addInfoAttributesList")
    var addInfoAttributesList: ArrayList<AddInfoAttributesList>? = null

    @JsonProperty("orderReviewData")
    var orderReviewData: OrderReviewData = OrderReviewData()

    @JsonProperty("paymentMethods")
    var paymentMethods: ArrayList<PaymentMethod> = ArrayList()

    var selectedPaymentMethod: String = ""

    /**
     * items keeps the reply's order; totals holds the reply's price rows as PriceDetailsItem
     * entries.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class OrderReviewData {
        @JsonProperty("items")
        var items: ArrayList<OrderReviewItemProduct> = ArrayList()

        @JsonProperty("totals")
        var totals: ArrayList<PriceDetailsItem> = ArrayList()
    }

    /**
     * code is the value that identifies the method, so it is what selectedPaymentMethod should be
     * compared with.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class PaymentMethod {
        @JsonProperty("code")
        var code: String = ""

        @JsonProperty("title")
        var title: String = ""

        @JsonProperty("icon")
        var icon: String = ""
    }
}
