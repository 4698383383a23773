/*
 * Represents one selectable address as display text and an id, bindable through BaseObservable and
 * passable between Android components as a Parcelable. The parcel constructor must read value, id
 * and the selection flag in the same order that writeToParcel writes them.
 */
package com.lorvilia.mobikul.models.checkout

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class BillingShippingAddress() : BaseObservable(), Parcelable {

    var isSelected = false
        set(isSelected) {
            field = isSelected
            // Notifies data-binding observers so that bound views refresh when the selection
            // changes.
            notifyPropertyChanged(45)
        }

    @JsonProperty("value")
    var value: String? = ""
        set(`value`) {
            field = value
            notifyPropertyChanged(61)
        }


    /**
     * Defaults to the string "0" when the JSON has no id.
     */
    @JsonProperty("id")
    var id: String? = "0"

    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
        id = parcel.readString()
        // Any nonzero byte reads back as true, and writeToParcel writes only 1 or 0.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(id)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances. newArray returns empty slots for the
     * framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<BillingShippingAddress> {
        override fun createFromParcel(parcel: Parcel): BillingShippingAddress {
            return BillingShippingAddress(parcel)
        }

        override fun newArray(size: Int): Array<BillingShippingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
