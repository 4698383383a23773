/*
 * Checks the address form and saves it, fills it from the device's last known location, and
 * uploads images picked for rich text attributes, all on behalf of AddEditAddressActivity.
 * onSaveAddressClick runs one check per field against the server's requirement flags, so every
 * empty required field is marked in one pass. Saving is left to activity.saveAddress(). The
 * location lookup and the upload are asynchronous: their results go to LocationSuccessListener,
 * AddressFailureListener and UploadPicSubscriber, each of which gets this handler.
 */
package app.ui.handlers

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.AddressFormResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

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
        // Without a form or its addressData nothing is marked and nothing is saved.
        val data = form?.addressData ?: return
        val binding = activity.getBinding()
        var valid = true
        // The local check shares valid with the enclosing method. A field that is not required
        // always has its error cleared, so a stale mark goes away once the field stops being
        // required.
        fun check(layout: TextInputLayout, @StringRes label: Int, value: String?, required: Boolean) {
            if (required && value.isNullOrBlank()) {
                layout.error = activity.getString(label) + " " + activity.getString(R.string.is_required)
                // valid is still true only until the first failure, so only the first failing
                // field takes the focus. Later failures get just their error text.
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
        // Email is required only when the customer is not logged in.
        check(binding.postcodeLayout, R.string.email, data.email, !AppSharedPref.isLoggedIn(activity))
        // The telephone counts as required only when the form both shows it and requires it.
        check(binding.passwordLayout, R.string.phone_number, data.telephone, form.isTelephoneVisible && form.isTelephoneRequired)
        // Only the first street line is checked. An empty street list gives null, which fails like
        // a blank line.
        check(binding.zipLayout, R.string.street_address, data.street.getOrNull(0), true)
        check(binding.streetLayout, R.string.city, data.city, true)
        // region_id 0 is treated as no region picked, even if region holds text. For example, with
        // region_id 0, stateRequired and hasStateData both true, the field is marked.
        check(binding.streetTwoLayout, R.string.state_province, if (data.region_id == 0) "" else data.region, form.stateRequired && form.hasStateData)
        check(binding.confirmLayout, R.string.zip_postal_code, data.postcode, form.isPostcodeRequired)
        // Every check has run by here, so the save happens only when none failed.
        if (valid) {
            activity.saveAddress()
        }
    }

    /** Asks for the location permission if needed, then for the last known location. */
    fun onFloatingButtonClick() {
        // Only fine location is tested. If it is missing, both permissions are requested and the
        // method returns without a lookup, so the customer must tap again after granting.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION), 1004)
            return
        }
        // The flag is set before the asynchronous lookup starts.
        activity.getBinding().setFlagOne(true)
        LocationServices.getFusedLocationProviderClient(activity).lastLocation
            .addOnSuccessListener(LocationSuccessListener(this))
            .addOnFailureListener(AddressFailureListener(this))
    }

    /**
     * Sends an image picked for a rich text attribute (as JPEG); UploadPicSubscriber puts the
     * uploaded image into the editor of activity.richEditorTag.
     */
    fun uploadEditorImage(uri: Uri) {
        // The flag is set before the image is read, decoded and sent.
        activity.getBinding().setFlagOne(true)
        // The whole image is read into memory, and use closes the stream.
        val bytes = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val jpeg = ByteArrayOutputStream()
        // Re-encoding at quality 80 means the upload is JPEG whatever the source format was.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size).compress(Bitmap.CompressFormat.JPEG, 80, jpeg)
        // The part is named after the uri's last path segment, or "image.jpg" when it has none.
        val image = MultipartBody.Part.createFormData("image", uri.lastPathSegment ?: "image.jpg",
            jpeg.toByteArray().toRequestBody("image/*".toMediaTypeOrNull()))
        // The screen width and display density go with the image as text parts. The reply is
        // observed on the main thread.
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .uploadImage("mobikulamasty/orderattributes/uploadfile" + AppSharedPref.getCustomerToken(activity), image,
                Utils.getScreenWidth().toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                activity.resources.displayMetrics.density.toString().toRequestBody("text/plain".toMediaTypeOrNull()))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(UploadPicSubscriber(this, activity))
    }
}
