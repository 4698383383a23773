package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * The reply to saving the account information: the customer's name as now stored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SaveAccountInfoResponseModel : BaseModel() {

    @JsonProperty("customerName")
    var customerName: String = ""
}
