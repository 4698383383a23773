/*
 * Holds one address that Jackson maps from and to JSON and that Android passes between components
 * as a Parcelable. Unknown JSON keys are ignored, and each field starts empty, zero or false, so a
 * missing key keeps that default. writeToParcel and CREATOR.createFromParcel must use the same
 * order: fifteen strings, then the street list, then region_id, then the three flags as one
 * boolean array. formattedAddress is rebuilt on every read and is left out of JSON.
 */
package com.lorvilia.mobikul.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One address as the customer enters it (also the new address cached for checkout).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AddressDetailsData : BaseObservable(), Parcelable {

    /**
     * The string fields go to the parcel in the order of writeToParcel's list, not in the order
     * they are declared here. street is declared among them but is written after them.
     */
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
    /**
     * Street lines. formattedAddress drops blank lines and joins the rest with ", ", so ["1 High
     * St", ""] gives "1 High St".
     */
    @JsonProperty("street") var street: ArrayList<String> = ArrayList()
    /**
     * City, region and postcode make one formattedAddress line, with blanks dropped, so "Paris",
     * "" and "75001" give "Paris, 75001".
     */
    @JsonProperty("city") var city: String = ""

    @get:Bindable
    @JsonProperty("region")
    var region: String = ""
        set(value) {
            field = value
            // Tells data binding the value changed, so a bound view redraws whenever code sets
            // region, including when createFromParcel fills it.
            notifyPropertyChanged(43)
        }

    /** The id of the state picked from the country's list; 0 when the state is typed. */
    @JsonProperty("region_id") var region_id: Int = 0
    /** The name of the state picked from the list (region holds what the form shows). */
    @JsonProperty("selectedRegion") var selectedRegion: String = ""
    @JsonProperty("postcode") var postcode: String = ""
    @JsonProperty("country_id") var country_id: String = ""
    /**
     * These three flags are parceled together as one boolean array, in this order.
     */
    @JsonProperty("isDefaultBilling") var isDefaultBilling: Boolean = false
    @JsonProperty("isDefaultShipping") var isDefaultShipping: Boolean = false
    @JsonProperty("saveInAddressBook") var saveInAddressBook: Boolean = false

    /** The address on a few lines, as checkout lists it. */
    @get:JsonIgnore
    val formattedAddress: String
        get() = listOf(listOf(prefix, firstname, middlename, lastname, suffix).filter { it.isNotBlank() }.joinToString(" "),
            company, street.filter { it.isNotBlank() }.joinToString(", "),
            listOf(city, region, postcode).filter { it.isNotBlank() }.joinToString(", "), country_id, telephone)
            .filter { it.isNotBlank() }.joinToString("\n")

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(id, prefix, firstname, middlename, lastname, suffix, company, telephone, fax, email, city, region,
            selectedRegion, postcode, country_id).forEach { parcel.writeString(it) }
        parcel.writeStringList(street)
        parcel.writeInt(region_id)
        // createFromParcel allocates exactly three slots and reads them by position, so adding or
        // reordering a flag means changing both sides.
        parcel.writeBooleanArray(booleanArrayOf(isDefaultBilling, isDefaultShipping, saveInAddressBook))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressDetailsData> {
            override fun createFromParcel(parcel: Parcel): AddressDetailsData = AddressDetailsData().apply {
                id = parcel.readString()!!; prefix = parcel.readString()!!; firstname = parcel.readString()!!
                middlename = parcel.readString()!!; lastname = parcel.readString()!!; suffix = parcel.readString()!!
                company = parcel.readString()!!; telephone = parcel.readString()!!; fax = parcel.readString()!!
                email = parcel.readString()!!; city = parcel.readString()!!; region = parcel.readString()!!
                selectedRegion = parcel.readString()!!; postcode = parcel.readString()!!; country_id = parcel.readString()!!
                // Fills the new object's street list, which starts empty, so afterwards it holds
                // only the parceled lines.
                parcel.readStringList(street)
                region_id = parcel.readInt()
                val flags = BooleanArray(3).also { parcel.readBooleanArray(it) }
                isDefaultBilling = flags[0]; isDefaultShipping = flags[1]; saveInAddressBook = flags[2]
            }

            override fun newArray(size: Int): Array<AddressDetailsData?> = arrayOfNulls(size)
        }
    }
}
