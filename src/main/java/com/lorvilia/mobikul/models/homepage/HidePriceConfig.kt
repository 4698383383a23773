/*
 * Carries settings for hiding prices and shop buttons, mapped from JSON by Jackson and passed
 * between Android components as a Parcelable. Parcelling follows its own order, not the
 * declaration order: the five booleans as single bytes, then the three strings, then the
 * popup-form list written element by element. The parcel constructor must read in that same order,
 * and CREATOR builds instances through it.
 */
package com.lorvilia.mobikul.models.homepage

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class HidePriceConfig() : Parcelable {
        @field:JsonProperty("hidePriceButtonText")
        var hidePriceButtonText: String? = ""

        @field:JsonProperty("addToCartButtonText")
        var addToCartButtonText: String? = ""

        @field:JsonProperty("hidePriceForCategory")
        var hidePriceForCategory: String? = ""

        /**
         * Starts empty, but after unparcelling it is null if a null list was written.
         */
        @field:JsonProperty("addToCartRequestPopupForm")
        var addToCartRequestPopupForm: ArrayList<AddToCartRequestPopupForm>? = ArrayList<AddToCartRequestPopupForm>()

        @field:JsonProperty("ignoreCustomer")
        var ignoreCustomer: Boolean = false

        @field:JsonProperty("hidePrice")
        var hidePrice: Boolean = false

        @field:JsonProperty("hideAddToCart")
        var hideAddToCart: Boolean = false

        @field:JsonProperty("hideWishlist")
        var hideWishlist: Boolean = false

        @field:JsonProperty("hideCompare")
        var hideCompare: Boolean = false

    constructor(parcel: Parcel) : this() {
        // Each flag was stored as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // as true.
        ignoreCustomer = parcel.readByte() != 0.toByte()
        hidePrice = parcel.readByte() != 0.toByte()
        hideAddToCart = parcel.readByte() != 0.toByte()
        hideWishlist = parcel.readByte() != 0.toByte()
        hideCompare = parcel.readByte() != 0.toByte()
        hidePriceButtonText = parcel.readString()
        addToCartButtonText = parcel.readString()
        hidePriceForCategory = parcel.readString()
        // Rebuilds each list element with the element type's CREATOR, matching the writeTypedList
        // call in writeToParcel.
        addToCartRequestPopupForm = parcel.createTypedArrayList(AddToCartRequestPopupForm.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order here must mirror the parcel constructor; moving one write shifts every later
        // read onto the wrong field.
        parcel.writeByte(if (ignoreCustomer) 1 else 0)
        parcel.writeByte(if (hidePrice) 1 else 0)
        parcel.writeByte(if (hideAddToCart) 1 else 0)
        parcel.writeByte(if (hideWishlist) 1 else 0)
        parcel.writeByte(if (hideCompare) 1 else 0)
        parcel.writeString(hidePriceButtonText)
        parcel.writeString(addToCartButtonText)
        parcel.writeString(hidePriceForCategory)
        parcel.writeTypedList(addToCartRequestPopupForm)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HidePriceConfig> {
        override fun createFromParcel(parcel: Parcel): HidePriceConfig {
            return HidePriceConfig(parcel)
        }

        override fun newArray(size: Int): Array<HidePriceConfig?> {
            return arrayOfNulls(size)
        }
    }

}
