package com.lorvilia.mobikul.models.user

import androidx.databinding.Bindable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * The address form: the address being added or edited, the countries with their states, and which
 * of the form's fields show (activity_add_edit_address).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AddressFormResponseModel : BaseModel() {

    @JsonProperty("addressData")
    var addressData: AddressDetailsData = AddressDetailsData()

    @JsonProperty("defaultCountry")
    var defaultCountry: String = ""

    @JsonProperty("countryData")
    var countryData: ArrayList<CountryData> = ArrayList()

    @JsonProperty("streetLineCount")
    var streetLineCount: Int = 1

    @JsonProperty("isPrefixVisible")
    var isPrefixVisible: Boolean = false

    @JsonProperty("isPrefixRequired")
    var isPrefixRequired: Boolean = false

    @JsonProperty("prefixHasOptions")
    var prefixHasOptions: Boolean = false

    @JsonProperty("prefixOptions")
    var prefixOptions: ArrayList<String> = ArrayList()

    @JsonProperty("isMiddlenameVisible")
    var isMiddleNameVisible: Boolean = false

    @JsonProperty("isSuffixVisible")
    var isSuffixVisible: Boolean = false

    @JsonProperty("isSuffixRequired")
    var isSuffixRequired: Boolean = false

    @JsonProperty("suffixHasOptions")
    var suffixHasOptions: Boolean = false

    @JsonProperty("suffixOptions")
    var suffixOptions: ArrayList<String> = ArrayList()

    @JsonProperty("isCompanyVisible")
    var isCompanyVisible: Boolean = false

    @JsonProperty("isFaxVisible")
    var isFaxVisible: Boolean = false

    @JsonProperty("isTelephoneVisible")
    var isTelephoneVisible: Boolean = false

    @JsonProperty("isTelephoneRequired")
    var isTelephoneRequired: Boolean = false

    @JsonProperty("isPostcodeRequired")
    var isPostcodeRequired: Boolean = false

    /** Whether the state is asked for at all; the form hides the state area otherwise. */
    @get:Bindable
    @JsonProperty("stateRequired")
    var stateRequired: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(54)
        }

    /** Whether the chosen country has a state list (pick one) rather than a typed state. */
    @get:Bindable
    @JsonProperty("hasStateData")
    var hasStateData: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }

    @JsonProperty("addInfoAttributesIsEnable")
    var addInfoAttributesIsEnable: Boolean = false

    @JsonProperty("addInfoAttributesList")
    var addInfoAttributesList: ArrayList<AddInfoAttributesList>? = null

    /** The pattern of the date attributes' values (null: "MM/dd/yy"). */
    @JsonProperty("dateFormat")
    var dateFormat: String? = null
}
