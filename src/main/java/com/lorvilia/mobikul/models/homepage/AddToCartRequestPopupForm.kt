package com.lorvilia.mobikul.models.homepage

import android.os.Parcel
import android.os.Parcelable
import android.util.Patterns
import app.ui.listeners.HideSignupFragment
import com.kgpedidos.android.R
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The form a customer fills in to ask for a hidden price: its title, and whether to sign up for
 * hidden prices as well.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AddToCartRequestPopupForm() : Parcelable {

    @JsonProperty("label")
    var label: String? = ""

    @JsonProperty("signUpAsHidePrice")
    var signUpAsHidePrice: Boolean = false

    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        signUpAsHidePrice = parcel.readByte() != 0.toByte()
    }

    /** A name and a valid email are needed; each missing one shows its error on its field. */
    fun isFormValidated(fragment: HideSignupFragment): Boolean {
        val binding = fragment.contentViewBinding
        val nameOk = !binding.nameInput.text.isNullOrBlank()
        binding.nameLayout.error = if (nameOk) null else fragment.getString(R.string.required_field)
        val emailOk = Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.text.toString().trim()).matches()
        binding.emailLayout.error = if (emailOk) null else fragment.getString(R.string.enter_valid_email)
        return nameOk && emailOk
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeByte(if (signUpAsHidePrice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddToCartRequestPopupForm> {
        override fun createFromParcel(parcel: Parcel): AddToCartRequestPopupForm {
            return AddToCartRequestPopupForm(parcel)
        }

        override fun newArray(size: Int): Array<AddToCartRequestPopupForm?> {
            return arrayOfNulls(size)
        }
    }
}
