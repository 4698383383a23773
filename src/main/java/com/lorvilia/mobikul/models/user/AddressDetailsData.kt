package com.lorvilia.mobikul.models.user

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One address as the customer enters it (also the new address cached for checkout).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AddressDetailsData : BaseObservable(), java.io.Serializable {

    @JsonProperty("id") var id: String = ""
    @JsonProperty("prefix") var prefix: String = ""
    @JsonProperty("firstname") var firstname: String = ""
    @JsonProperty("middlename") var middlename: String = ""
    @JsonProperty("lastname") var lastname: String = ""
    @JsonProperty("suffix") var suffix: String = ""
    @JsonProperty("company") var company: String = ""
    @JsonProperty("telephone") var telephone: String = ""
    @JsonProperty("fax") var fax: String = ""
    @JsonProperty("email") var email: String = ""
    @JsonProperty("street") var street: ArrayList<String> = ArrayList()
    @JsonProperty("city") var city: String = ""

    @get:Bindable
    @JsonProperty("region")
    var region: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(43)
        }

    /** The id of the state picked from the country's list; 0 when the state is typed. */
    @JsonProperty("region_id") var region_id: Int = 0
    /** The name of the state picked from the list (region holds what the form shows). */
    @JsonProperty("selectedRegion") var selectedRegion: String = ""
    @JsonProperty("postcode") var postcode: String = ""
    @JsonProperty("country_id") var country_id: String = ""
    @JsonProperty("isDefaultBilling") var isDefaultBilling: Boolean = false
    @JsonProperty("isDefaultShipping") var isDefaultShipping: Boolean = false
    @JsonProperty("saveInAddressBook") var saveInAddressBook: Boolean = false
}
