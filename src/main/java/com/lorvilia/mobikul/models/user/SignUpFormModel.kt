package com.lorvilia.mobikul.models.user

import androidx.databinding.Bindable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * The create-account form (createAccountFormData): which fields the shop shows, their options, the
 * address fields and the custom attributes; and what the customer types into it, which
 * ActivityResultHandler.submitForm sends.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SignUpFormModel : BaseModel() {

    @JsonProperty("isPrefixVisible")
    var isPrefixVisible: Boolean = false

    @JsonProperty("isPrefixRequired")
    var isPrefixRequired: Boolean = false

    @JsonProperty("prefixHasOptions")
    var prefixHasOptions: Boolean = false

    @JsonProperty("prefixOptions")
    var prefixOptions: ArrayList<String> = ArrayList()

    @JsonProperty("isMiddlenameVisible")
    var isMiddlenameVisible: Boolean = false

    @JsonProperty("isSuffixVisible")
    var isSuffixVisible: Boolean = false

    @JsonProperty("isSuffixRequired")
    var isSuffixRequired: Boolean = false

    @JsonProperty("suffixHasOptions")
    var suffixHasOptions: Boolean = false

    @JsonProperty("suffixOptions")
    var suffixOptions: ArrayList<String> = ArrayList()

    @JsonProperty("isDOBVisible")
    var isDOBVisible: Boolean = false

    @JsonProperty("isDOBRequired")
    var isDOBRequired: Boolean = false

    @JsonProperty("dateFormat")
    var dateFormat: String = "MM/dd/yyyy"

    @JsonProperty("isTaxVisible")
    var isTaxVisible: Boolean = false

    @JsonProperty("isTaxRequired")
    var isTaxRequired: Boolean = false

    @JsonProperty("isGenderVisible")
    var isGenderVisible: Boolean = false

    @JsonProperty("isGenderRequired")
    var isGenderRequired: Boolean = false

    @JsonProperty("isMobileRequired")
    var isMobileRequired: Boolean = false

    /** Whether a seller may register here (the "sign up as seller" box and the shop URL). */
    @JsonProperty("sellerRegistrationStatus")
    var sellerRegistrationStatus: Boolean = false

    /** Whether the form asks for an address as well. */
    @JsonProperty("showAddressFields")
    var showAddressFields: Boolean = false

    @JsonProperty("addressData")
    var addressFieldsList: AddressFieldListData? = AddressFieldListData()

    @JsonProperty("attentionMsg")
    var attentionMsg: String? = null

    @JsonProperty("attentionEmail")
    var attentionEmail: String? = null

    @JsonProperty("addInfoAttributesIsEnable")
    var addInfoAttributesIsEnable: Boolean? = false

    @JsonProperty("addInfoAttributesList")
    var addInfoAttributesList: ArrayList<AddInfoAttributesList>? = null

    // What the customer enters

    @JsonIgnore
    var prefix: String? = ""

    @JsonIgnore
    var firstName: String? = ""

    @JsonIgnore
    var middleName: String? = ""

    @JsonIgnore
    var lastName: String? = ""

    @JsonIgnore
    var suffix: String? = ""

    @JsonIgnore
    var dob: String = ""

    @JsonIgnore
    var taxVat: String? = ""

    /** 0 none, 1 male, 2 female (the gender list's positions). */
    @JsonIgnore
    var gender: Int = 0

    @JsonIgnore
    var mobile: String? = ""

    @JsonIgnore
    var emailAddr: String? = ""

    @JsonIgnore
    var password: String? = ""

    @JsonIgnore
    var confirmPassword: String? = ""

    @get:Bindable
    @JsonIgnore
    var signUpAsSeller: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(53)
        }

    @JsonIgnore
    var shopURL: String? = ""

    /** "1" when the address is sent with the account, else "0". */
    @JsonIgnore
    var createAddress: String = "0"

    @JsonIgnore
    var company: String? = ""

    /** Street lines, one entry per line the form can show. */
    @JsonIgnore
    var streets: ArrayList<String> = arrayListOf("", "", "", "")

    @JsonIgnore
    var city: String? = ""

    @JsonIgnore
    var postcode: String? = ""

    @JsonIgnore
    var countryId: String? = ""

    @JsonIgnore
    var region: String? = ""

    @JsonIgnore
    var regionId: Int = 0

    /** The last date attribute's shown value. */
    @JsonIgnore
    var registrationDate: String? = ""

    /** The guest order the account is made for (after a guest checkout), else "". */
    @JsonIgnore
    var orderId: String? = ""

    /** The chosen prefix's position in the prefix list, whose first entry is blank. */
    @get:JsonIgnore
    val prefixPosition: Int
        get() = prefixOptions.indexOf(prefix) + 1

    @get:JsonIgnore
    val suffixPosition: Int
        get() = suffixOptions.indexOf(suffix) + 1

    /** The position of the shop's default country in the country list, or -1 for none. */
    @get:JsonIgnore
    val selectedCountryPosition: Int
        get() = addressFieldsList?.countryData?.indexOfFirst { it.country_id == addressFieldsList?.defaultCountry } ?: -1
}
