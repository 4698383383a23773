package app.ui.handlers

import android.Manifest
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.user.AddressFormResponseModel

/**
 * The address form's actions: save (after checking the required fields) and fill the form from the
 * current location.
 */
class AddressActions(val activity: AddEditAddressActivity) {

    /** The form as the server gave it, with the address being edited. */
    @JvmField
    var formResponse: AddressFormResponseModel? = null

    /** Marks each required field left empty; saves when there is none. */
    fun onSaveAddressClick(form: AddressFormResponseModel?) {
        val data = form?.addressData ?: return
        val binding = activity.getBinding()
        var valid = true
        fun check(layout: TextInputLayout, @StringRes label: Int, value: String?, required: Boolean) {
            if (required && value.isNullOrBlank()) {
                layout.error = activity.getString(label) + " " + activity.getString(R.string.is_required)
                if (valid) {
                    layout.requestFocus()
                }
                valid = false
            } else {
                layout.error = null
            }
        }
        check(binding.companyLayout, R.string.first_name, data.firstname, true)
        check(binding.messageLayout, R.string.last_name, data.lastname, true)
        check(binding.postcodeLayout, R.string.email, data.email, !AppSharedPref.isLoggedIn(activity))
        check(binding.passwordLayout, R.string.phone_number, data.telephone, form.isTelephoneVisible && form.isTelephoneRequired)
        check(binding.zipLayout, R.string.street_address, data.street.getOrNull(0), true)
        check(binding.streetLayout, R.string.city, data.city, true)
        check(binding.streetTwoLayout, R.string.state_province, if (data.region_id == 0) "" else data.region, form.stateRequired && form.hasStateData)
        check(binding.confirmLayout, R.string.zip_postal_code, data.postcode, form.isPostcodeRequired)
        if (valid) {
            activity.saveAddress()
        }
    }

    /** Asks for the location permission if needed, then for the last known location. */
    fun onFloatingButtonClick() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION), 1004)
            return
        }
        activity.getBinding().setFlagOne(true)
        LocationServices.getFusedLocationProviderClient(activity).lastLocation
            .addOnSuccessListener(LocationSuccessListener(this))
            .addOnFailureListener(AddressFailureListener(this))
    }
}
