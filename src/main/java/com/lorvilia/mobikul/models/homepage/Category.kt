/*
 * Jackson reads categories from the home page and sub-category replies into this class, and
 * Parcelable lets a Category be put in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must keep the same order: four strings, then one byte for each of the three flags.
 * The strings are read back as they were written, null included.
 */
package com.lorvilia.mobikul.models.homepage

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A catalog category. hasChildren sends a tap to the sub-category page instead of the product
 * list. isExpanded and isParentExpanded are the state of an expandable category list, not data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Category() : BaseObservable(), Parcelable {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("thumbnail")
    var thumbnail: String? = ""

    @JsonProperty("thumbnailDominantColor")
    var thumbnailDominantColor: String? = ""

    @JsonProperty("hasChildren")
    var hasChildren: Boolean = false

    @get:JsonIgnore
    var isExpanded: Boolean? = false

    /**
     * Starts as false for every category Jackson creates, and changes only when the app sets it.
     */
    @get:JsonIgnore
    var isParentExpanded: Boolean = false

    /**
     * Reads must follow the order of writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        thumbnail = parcel.readString()
        thumbnailDominantColor = parcel.readString()
        // writeToParcel writes these flags as 1 or 0, and any nonzero byte reads back as true.
        hasChildren = parcel.readByte() != 0.toByte()
        isExpanded = parcel.readByte() != 0.toByte()
        isParentExpanded = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(thumbnail)
        parcel.writeString(thumbnailDominantColor)
        parcel.writeByte(if (hasChildren) 1 else 0)
        parcel.writeByte(if (isExpanded == true) 1 else 0)
        parcel.writeByte(if (isParentExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
