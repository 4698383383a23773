package com.lorvilia.mobikul.models.checkout

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.user.AddressDetailsData

/**
 * The addresses checkout offers (the customer's saved ones as id and text; a new address entered
 * at checkout is added as id "new"), with what the customer picked on the way: the address, the
 * shipping method, and on the payment step whether billing goes to the shipping address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CheckoutAddressInfoResponseModel() : BaseModel(), Parcelable {

    @JsonProperty("addressData")
    var addressData: ArrayList<BillingShippingAddress>? = ArrayList()

    /** The address entered at checkout (a guest's only one). */
    @JsonIgnore
    var newAddressData: AddressDetailsData? = null

    @JsonIgnore
    var hasNewAddress = false

    @JsonIgnore
    var selectedAddressData: BillingShippingAddress? = null

    @JsonIgnore
    var selectedShippingMethod: String? = ""

    /** Extra address fields the address form sends with a new address (JSON), "" when none. */
    @JsonIgnore
    var additionalJsonData = ""

    @get:Bindable
    @JsonIgnore
    var sameAsShipping = true
        set(value) {
            field = value
            notifyPropertyChanged(44)
        }

    /**
     * The address picked, as the server reads it: a saved one by its id, the new one (id "new")
     * with all its fields and the extra ones.
     */
    fun getNewAddressJson(): String {
        val selected = selectedAddressData
        if (selected == null || selected.id != "new") {
            return BaseActivity.mObjectMapper.createObjectNode().put("address_id", selected?.id ?: "0").toString()
        }
        val address = BaseActivity.mObjectMapper.valueToTree<com.fasterxml.jackson.databind.node.ObjectNode>(newAddressData ?: AddressDetailsData())
        if (additionalJsonData.isNotEmpty()) {
            address.setAll<com.fasterxml.jackson.databind.JsonNode>(BaseActivity.mObjectMapper.readTree(additionalJsonData) as com.fasterxml.jackson.databind.node.ObjectNode)
        }
        return BaseActivity.mObjectMapper.createObjectNode().put("address_id", "new").set<com.fasterxml.jackson.databind.JsonNode>("newAddress", address).toString()
    }

    constructor(parcel: Parcel) : this() {
        success = parcel.readByte() != 0.toByte()
        message = parcel.readString() ?: ""
        addressData = parcel.createTypedArrayList(BillingShippingAddress.CREATOR)
        newAddressData = parcel.readParcelable(AddressDetailsData::class.java.classLoader)
        hasNewAddress = parcel.readByte() != 0.toByte()
        selectedAddressData = parcel.readParcelable(BillingShippingAddress::class.java.classLoader)
        selectedShippingMethod = parcel.readString()
        additionalJsonData = parcel.readString() ?: ""
        sameAsShipping = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeString(message)
        parcel.writeTypedList(addressData)
        parcel.writeParcelable(newAddressData, flags)
        parcel.writeByte(if (hasNewAddress) 1 else 0)
        parcel.writeParcelable(selectedAddressData, flags)
        parcel.writeString(selectedShippingMethod)
        parcel.writeString(additionalJsonData)
        parcel.writeByte(if (sameAsShipping) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CheckoutAddressInfoResponseModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutAddressInfoResponseModel = CheckoutAddressInfoResponseModel(parcel)

        override fun newArray(size: Int): Array<CheckoutAddressInfoResponseModel?> = arrayOfNulls(size)
    }
}
