/*
 * Holds one address as a value string and an id string, each an empty string when its key is
 * missing from the JSON.
 */
package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represent each address model
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class AddressData {
	@JsonProperty("value")
	var value: String = ""


	@JsonProperty("id")
	var id: String = ""

}
