/*
 * Jackson reads the reply to placing an order into this class. Because the class is Parcelable, it
 * can also be put in an Intent or Bundle. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them: order id, customer details, start URL, then the three URL
 * lists. CustomerDetails repeats the same pattern for the guest's name and email, and reads null
 * strings back as "".
 */
package com.lorvilia.mobikul.models.checkout

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * The reply to a placed order: its id and the customer's details, which the sign-up sheet offered
 * after a guest checkout fills in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SaveOrderResponseModel() : BaseModel(), Parcelable {

    /**
     * Stays "" when the reply has no orderId.
     */
    @JsonProperty("orderId")
    var orderId: String = ""

    @JsonProperty("customerDetails")
    var customerDetails: CustomerDetails? = null

    /** Set for a web payment: the shop's payment page, and the URLs it ends on. */
    @JsonProperty("startPaymentUrl")
    var startPaymentUrl: String = ""

    /**
     * Like the other two URL lists, it starts empty, so a reply without this key leaves an empty
     * list, not null.
     */
    @JsonProperty("paymentSuccessUrl")
    var paymentSuccessUrl: ArrayList<String> = ArrayList()

    @JsonProperty("paymentCancelUrl")
    var paymentCancelUrl: ArrayList<String> = ArrayList()

    @JsonProperty("paymentFailureUrl")
    var paymentFailureUrl: ArrayList<String> = ArrayList()

    constructor(parcel: Parcel) : this() {
        orderId = parcel.readString() ?: ""
        customerDetails = parcel.readParcelable(CustomerDetails::class.java.classLoader)
        startPaymentUrl = parcel.readString() ?: ""
        // readStringList adds to the list it is given. These reads therefore rely on the lists
        // still being the empty ones from their initializers.
        parcel.readStringList(paymentSuccessUrl)
        parcel.readStringList(paymentCancelUrl)
        parcel.readStringList(paymentFailureUrl)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // A null customerDetails is written as a null marker, and readParcelable gives null back.
        // An order without customer details therefore round-trips as null.
        parcel.writeParcelable(customerDetails, flags)
        parcel.writeString(startPaymentUrl)
        parcel.writeStringList(paymentSuccessUrl)
        parcel.writeStringList(paymentCancelUrl)
        parcel.writeStringList(paymentFailureUrl)
    }

    override fun describeContents(): Int = 0

    /** The guest's name and email as given at checkout. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class CustomerDetails() : Parcelable {

        @JsonProperty("prefix")
        var prefix: String = ""

        @JsonProperty("firstname")
        var firstname: String = ""

        @JsonProperty("lastname")
        var lastname: String = ""

        @JsonProperty("suffix")
        var suffix: String = ""

        @JsonProperty("email")
        var email: String = ""

        /**
         * The reads follow writeToParcel: prefix, first name, last name, suffix, email.
         */
        constructor(parcel: Parcel) : this() {
            prefix = parcel.readString() ?: ""
            firstname = parcel.readString() ?: ""
            lastname = parcel.readString() ?: ""
            suffix = parcel.readString() ?: ""
            email = parcel.readString() ?: ""
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(prefix)
            parcel.writeString(firstname)
            parcel.writeString(lastname)
            parcel.writeString(suffix)
            parcel.writeString(email)
        }

        override fun describeContents(): Int = 0

        /**
         * Android finds this through the CREATOR field when it reads a CustomerDetails from a
         * parcel, as the outer constructor's readParcelable does.
         */
        companion object CREATOR : Parcelable.Creator<CustomerDetails> {
            override fun createFromParcel(parcel: Parcel) = CustomerDetails(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CustomerDetails>(size)
        }
    }

    /**
     * Android uses this to rebuild a SaveOrderResponseModel from a parcel through the Parcel
     * constructor, for example when one is read back from an Intent or Bundle.
     */
    companion object CREATOR : Parcelable.Creator<SaveOrderResponseModel> {
        override fun createFromParcel(parcel: Parcel) = SaveOrderResponseModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SaveOrderResponseModel>(size)
    }
}
