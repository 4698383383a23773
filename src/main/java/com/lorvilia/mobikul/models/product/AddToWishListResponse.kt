package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** The reply to adding a product to the wish list: the wish list item it became. */
@JsonIgnoreProperties(ignoreUnknown = true)
class AddToWishListResponse : BaseModel() {

    @JsonProperty("itemId")
    var itemId: String = ""
}
