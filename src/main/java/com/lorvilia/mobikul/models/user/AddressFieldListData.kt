/*
 * Describes which address form fields the response marks as visible or required, plus the default
 * country, a street line count and a list of CountryData. Jackson fills it from JSON and ignores
 * unknown keys; any flag whose key is absent stays false, and the country list stays empty.
 */
package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * Represents model for the address fields response
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class AddressFieldListData : BaseModel() {

	/**
	 * Declared val, so Kotlin code cannot reassign it after deserialization; it is an empty string
	 * when the key is absent.
	 */
	@JsonProperty("defaultCountry")
	val defaultCountry: String = ""

	@JsonProperty("isCompanyRequired")
	var isCompanyRequired: Boolean = false

	@JsonProperty("isCompanyVisible")
	var isCompanyVisible: Boolean = false

	@JsonProperty("isDOBVisible")
	var isDOBVisible: Boolean = false

	@JsonProperty("isFaxVisible")
	var isFaxVisible: Boolean = false

	@JsonProperty("isGenderVisible")
	var isGenderVisible: Boolean = false

	@JsonProperty("isMiddlenameVisible")
	var isMiddlenameVisible: Boolean = false

	@JsonProperty("isPostcodeRequired")
	var isPostcodeRequired: Boolean = false

	@JsonProperty("isPostcodeVisible")
	var isPostcodeVisible: Boolean = false

	@JsonProperty("isPrefixVisible")
	var isPrefixVisible: Boolean = false

	@JsonProperty("isSuffixVisible")
	var isSuffixVisible: Boolean = false

	@JsonProperty("isTaxVisible")
	var isTaxVisible: Boolean = false

	@JsonProperty("isTelephoneRequired")
	var isTelephoneRequired: Boolean = false

	@JsonProperty("isTelephoneVisible")
	var isTelephoneVisible: Boolean = false

	/**
	 * Stays 0 when the key is missing, so callers cannot tell an absent value from an explicit
	 * zero.
	 */
	@JsonProperty("streetLineCount")
	var streetLineCount: Int = 0

	@JsonProperty("countryData")
	var countryData: ArrayList<CountryData> = ArrayList<CountryData>()

}
