/*
 * Extends BaseModel with an address count and the billing, shipping and additional addresses;
 * every property has a non-null default, so absent keys give empty AddressData objects or an empty
 * list.
 */
package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * Address book Api response model
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class AddressBookResponseModel : BaseModel() {

	/**
	 * Taken from the response as is; nothing here ties it to the size of additionalAddress.
	 */
	@JsonProperty("addressCount")
	var addressCount: Int = 0
	
	@JsonProperty("billingAddress")
	var billingAddress: AddressData = AddressData()

	@JsonProperty("shippingAddress")
	var shippingAddress: AddressData = AddressData()

	@JsonProperty("additionalAddress")
	var additionalAddress: ArrayList<AddressData> = ArrayList()
}
