/*
 * Jackson maps the cart reply onto these classes: the model holds lines, totals rows, coupon and
 * the checkout flag, and each line holds its chosen options. Unknown keys are ignored and defaults
 * fill missing ones, so an absent list is empty, not null. ItemOption also travels in Parcels,
 * read back in the order it is written.
 */
package com.lorvilia.mobikul.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** The cart as the server computes it: its lines, its totals (item_price_details rows), the coupon applied. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CartDetailsResponseModel : BaseModel() {

    @JsonProperty("items")
    var items: ArrayList<CartItem> = ArrayList()

    @JsonProperty("totals")
    var totals: ArrayList<PriceDetailsItem> = ArrayList()

    @JsonProperty("couponCode")
    var couponCode: String = ""

    @JsonProperty("cartTotal")
    var cartTotal: String = ""

    /** Why checkout is not allowed (stock), one line each. */
    @JsonProperty("descriptionMessages")
    var descriptionMessages: ArrayList<String> = ArrayList()

    /**
     * Annotating both getter and setter binds the property to the isCheckoutAllowed key, which
     * Jackson's default naming of an is-prefixed getter would not give.
     */
    @get:JsonProperty("isCheckoutAllowed")
    @set:JsonProperty("isCheckoutAllowed")
    var isCheckoutAllowed: Boolean = false

    /** One cart line: the product, its options, quantity and prices. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class CartItem {
        @JsonProperty("id")
        var id: String = ""

        @JsonProperty("productId")
        var productId: String = ""

        @JsonProperty("name")
        var name: String = ""

        @JsonProperty("image")
        var image: String = ""

        @JsonProperty("dominantColor")
        var dominantColor: String = ""

        /**
         * A line whose reply omits qty counts as one; the quantity stays a string as sent.
         */
        @JsonProperty("qty")
        var qty: String = "1"

        @JsonProperty("price")
        var price: String = ""

        @JsonProperty("subTotal")
        var subTotal: String = ""

        @JsonProperty("options")
        var options: ArrayList<ItemOption> = ArrayList()
    }

    /** A chosen option of a line; Parcelable so the options sheet (ProductOptionsBottomSheet) keeps it in its arguments. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class ItemOption() : Parcelable {
        @JsonProperty("label")
        var label: String = ""

        @JsonProperty("value")
        var value: ArrayList<String> = ArrayList()

        constructor(parcel: Parcel) : this() {
            // Reads in the order writeToParcel writes, label then list; a null read becomes an
            // empty value.
            label = parcel.readString() ?: ""
            value = parcel.createStringArrayList() ?: ArrayList()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeStringList(value)
        }

        /**
         * Zero: the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Named CREATOR so Android finds the static field it uses to rebuild an ItemOption from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ItemOption> {
            override fun createFromParcel(parcel: Parcel): ItemOption = ItemOption(parcel)

            override fun newArray(size: Int): Array<ItemOption?> = arrayOfNulls(size)
        }
    }
}
