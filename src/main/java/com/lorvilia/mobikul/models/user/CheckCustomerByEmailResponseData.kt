package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** Whether an email belongs to a customer (the guest address form offers to sign in then). */
@JsonIgnoreProperties(ignoreUnknown = true)
class CheckCustomerByEmailResponseData : BaseModel() {

    @get:JsonProperty("isCustomerExist")
    @set:JsonProperty("isCustomerExist")
    var isCustomerExist: Boolean = false
}
