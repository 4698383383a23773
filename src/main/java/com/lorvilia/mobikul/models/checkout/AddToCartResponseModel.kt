package com.lorvilia.mobikul.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** The reply to adding to the cart: the cart count (BaseModel) and a guest's quote id (0 for a customer). */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AddToCartResponseModel : BaseModel() {

    @JsonProperty("quoteId")
    var quoteId: Int = 0
}
