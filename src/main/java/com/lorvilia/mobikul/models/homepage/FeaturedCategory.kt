/*
 * Holds one featured category entry mapped from JSON by Jackson and passed between Android
 * components as a Parcelable. Unknown JSON keys are ignored, and null fields are left out when
 * serialized. The parcel constructor and writeToParcel move the four strings in the same fixed
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.lorvilia.mobikul.models.homepage

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FeaturedCategory() : Parcelable {

        @field:JsonProperty("url")
        var url: String? = ""

        @field:JsonProperty("categoryId")
        var categoryId: String? = ""

        @field:JsonProperty("categoryName")
        var categoryName: String? = ""

        @field:JsonProperty("dominantColor")
        var dominantColor: String? = ""

    /**
     * Reads fields in exactly the order writeToParcel writes them; a string written as null comes
     * back null, replacing the empty-string default.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        categoryId = parcel.readString()
        categoryName = parcel.readString()
        dominantColor = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(dominantColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeaturedCategory> {
        override fun createFromParcel(parcel: Parcel): FeaturedCategory {
            return FeaturedCategory(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedCategory?> {
            return arrayOfNulls(size)
        }
    }

}
