package com.lorvilia.mobikul.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** The shipping methods offered for the address picked (by carrier), and the cart's total. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ShippingMethodsModel : BaseModel() {

    @JsonProperty("shippingMethods")
    var shippingMethods: ArrayList<ShippingMethod> = ArrayList()

    @JsonProperty("cartTotal")
    var cartTotal: String? = ""
}
