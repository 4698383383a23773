package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * One page of the customer's orders, newest first, with the number of orders in all pages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OrderListResponseModel : BaseModel() {

    @JsonProperty("orderList")
    var orderList: ArrayList<OrderList> = ArrayList()

    @JsonProperty("totalCount")
    var totalCount: Int = 0
}
