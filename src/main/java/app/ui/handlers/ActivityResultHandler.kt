/*
 * Serves the sign-up sheet. submitForm checks the form through isFormValidated, packs each field
 * as a text/plain multipart part, adds the chosen files as octet-stream parts and posts everything
 * through ApiDetails.createAccount. CreateAccountObserver clears the sheet's showOptional progress
 * flag; on success, onAccountCreated stores the customer in "customerPreference" and finishes the
 * activity. handleActivityResult takes activity results: a picked image goes to the cropper, and a
 * cropped one is either uploaded for the rich editor or attached as a field file, depending on
 * fragment.awaitingFileResult.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Patterns
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.LoginResponseModel
import com.lorvilia.mobikul.models.user.SignUpFormModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import app.ui.adapter.MultiSelectAdapter
import app.ui.listeners.SignUpBottomSheetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/**
 * The sign-up sheet's view model: checks and sends the form (a new customer is logged in with the
 * reply) and takes the picked images of image fields and of the rich editors.
 */
class ActivityResultHandler(val fragment: SignUpBottomSheetFragment) {

    /** Checks the form; a valid one is sent with its custom attributes and chosen files. */
    fun submitForm(data: SignUpFormModel?) {
        // A null form does nothing; the keyboard is not even hidden.
        if (data == null) {
            return
        }
        // The keyboard is hidden before validation, so it is also gone when validation fails and
        // the shake runs.
        fragment.hideKeyboard()
        if (!isFormValidated(data)) {
            return
        }
        val context = fragment.requireContext()
        val fields = HashMap<String, RequestBody>()
        // Null becomes an empty string and is then trimmed, so a missing value is still sent as an
        // empty part rather than left out. For example, a null middleName sends "".
        fun put(name: String, value: String?) {
            fields[name] = (value ?: "").trim().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        put("storeId", AppSharedPref.getStoreId(context))
        put("websiteId", AppSharedPref.getWebsiteId(context))
        put("quoteId", AppSharedPref.getQuoteId(context))
        put("token", AppSharedPref.getFcmToken(context))
        put("os", "android")
        put("prefix", data.prefix)
        put("firstName", data.firstName)
        put("middleName", data.middleName)
        put("lastName", data.lastName)
        put("suffix", data.suffix)
        put("dob", data.dob)
        put("taxvat", data.taxVat)
        put("gender", data.gender.toString())
        put("email", data.emailAddr)
        // The password skips put and is not trimmed, so leading and trailing spaces stay part of
        // it.
        fields["password"] = (data.password ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
        put("becomeSeller", if (data.signUpAsSeller) "1" else "0")
        // When not signing up as a seller, the shop URL is sent empty even if one was typed.
        put("shopUrl", if (data.signUpAsSeller) data.shopURL else "")
        put("orderId", data.orderId)
        put("createAddress", data.createAddress)
        // The address fields are only sent when createAddress is exactly "1"; any other value,
        // null included, leaves company through regionId out of the request.
        if (data.createAddress == "1") {
            put("company", data.company)
            put("telephone", data.mobile)
            val streetLines = data.addressFieldsList?.streetLineCount ?: 1
            // Only the first streetLineCount lines are kept (1 when the field list is null), and
            // blank lines are then dropped. For example, streets ["Main 1", "", "Flat 2"] with a
            // count of 2 keep ["Main 1", ""], filter to ["Main 1"] and send ["Main 1"] as JSON
            // text.
            put("street", JSONArray(data.streets.take(streetLines).filter { it.isNotBlank() }).toString())
            put("city", data.city)
            put("postcode", data.postcode)
            put("countryId", data.countryId)
            // The typed region text is sent only when regionId is 0; a region chosen from the list
            // sends "" plus its id.
            put("region", if (data.regionId == 0) data.region else "")
            put("regionId", data.regionId.toString())
        }
        put("additionalDetails", getAdditionalDetailsData(data).toString())

        val files = ArrayList<MultipartBody.Part>()
        for (file in fragment.selectedFiles) {
            // A file whose stream cannot be opened is skipped. The whole file is read into memory.
            // A null uri or name throws because of the !! assertions.
            val bytes = context.contentResolver.openInputStream(file.uri!!)?.use { it.readBytes() } ?: continue
            // The part is named after the attribute's name, and fileName becomes the part's
            // filename.
            files.add(MultipartBody.Part.createFormData(file.name!!, file.fileName, bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())))
        }

        // Marks the request as running; only CreateAccountObserver sets the flag back.
        fragment.mContentViewBinding.showOptional = true
        // Runs the request on the io scheduler and delivers the reply on the main thread, where
        // the observer touches views.
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .createAccount(fields, files)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreateAccountObserver(this))
    }

    /** The custom attributes' values by name; a multi-select keeps its chosen option values. */
    private fun getAdditionalDetailsData(data: SignUpFormModel): JSONObject {
        val details = JSONObject()
        // Every value in fieldValues is copied first, under its attribute's name.
        for ((name, value) in fragment.fieldValues) {
            details.put(name, value)
        }
        data.addInfoAttributesList?.filter { it.inputType == "multiselect" }?.forEach {
            // Every multi-select attribute gets MultiSelectAdapter.selectedValues joined with
            // commas, so [3, 7] becomes "3,7". This replaces any value the loop above wrote under
            // the same name.
            details.put(it.name, MultiSelectAdapter.selectedValues.joinToString(","))
        }
        return details
    }

    /** Shows an error at each field left wrong; the first one shakes. */
    private fun isFormValidated(data: SignUpFormModel): Boolean {
        val binding = fragment.mContentViewBinding
        // Holds the first failing view in check order; that order decides which view shakes.
        var firstError: View? = null
        fun required(label: Int) = fragment.getString(label) + " " + fragment.getString(R.string.is_required)
        fun check(ok: Boolean, layout: TextInputLayout, message: String) {
            // A passing check clears the error left by an earlier submit, so fixed fields lose
            // their message when the form is sent again.
            layout.error = if (ok) null else message
            layout.isErrorEnabled = !ok
            if (!ok && firstError == null) firstError = layout
        }
        fun checkChoice(ok: Boolean, errorText: View) {
            // Choice fields have no TextInputLayout, so their error is a label that is shown or
            // hidden.
            errorText.visibility = if (ok) View.GONE else View.VISIBLE
            if (!ok && firstError == null) firstError = errorText
        }
        // The prefix is checked only when it is visible and required: through the choice label
        // when it has options, otherwise as a text field.
        if (data.isPrefixVisible && data.isPrefixRequired) {
            if (data.prefixHasOptions) checkChoice(!data.prefix.isNullOrBlank(), binding.labelOne)
            else check(!data.prefix.isNullOrBlank(), binding.taxLayout, required(R.string.name_prefix))
        }
        check(!data.firstName.isNullOrBlank(), binding.zipLayout, required(R.string.first_name))
        check(!data.lastName.isNullOrBlank(), binding.companyLayout, required(R.string.last_name))
        if (data.isSuffixVisible && data.isSuffixRequired) {
            if (data.suffixHasOptions) checkChoice(!data.suffix.isNullOrBlank(), binding.errorText)
            else check(!data.suffix.isNullOrBlank(), binding.zipInputLayout, required(R.string.name_suffix))
        }
        if (data.isDOBVisible && data.isDOBRequired) check(data.dob.isNotBlank(), binding.phoneLayout, required(R.string.date_of_birth))
        if (data.isTaxVisible && data.isTaxRequired) check(!data.taxVat.isNullOrBlank(), binding.taxIdLayout, required(R.string.tax_vat_number))
        // A gender of 0 counts as not chosen. The !! throws if the layout has no gender_error
        // view.
        if (data.isGenderVisible && data.isGenderRequired) checkChoice(data.gender != 0, binding.root.findViewById<View>(R.id.gender_error)!!)
        if (data.createAddress == "1") {
            val fields = data.addressFieldsList
            if (fields != null && fields.isCompanyVisible && fields.isCompanyRequired) check(!data.company.isNullOrBlank(), binding.emailLayout, required(R.string.company))
            if (fields != null && fields.isTelephoneVisible && fields.isTelephoneRequired) check(!data.mobile.isNullOrBlank(), binding.faxLayout, required(R.string.phone_number))
            // Only the first street line is required. streets must hold at least one entry, or
            // indexing it throws.
            check(data.streets[0].isNotBlank(), binding.regionLayout, required(R.string.street_address))
            check(!data.city.isNullOrBlank(), binding.nameLayout, required(R.string.city))
            if (fields != null && fields.isPostcodeVisible && fields.isPostcodeRequired) check(!data.postcode.isNullOrBlank(), binding.vatLayout, required(R.string.zip_postal_code))
        }
        // The email is trimmed before checking. An empty email gets the required message; a
        // non-empty one is then checked against the pattern, so the layout shows one of the two
        // messages.
        val email = data.emailAddr?.trim() ?: ""
        check(email.isNotEmpty(), binding.cityLayout, required(R.string.email_address))
        if (email.isNotEmpty()) {
            // The first check above passed for a non-empty email, so this call alone decides the
            // email layout's error.
            check(Patterns.EMAIL_ADDRESS.matcher(email).matches(), binding.cityLayout, fragment.getString(R.string.enter_a_valid) + " " + fragment.getString(R.string.email_address))
        }
        // A null password counts as empty. At least 8 characters are needed: "abc12345" passes and
        // "abc1234" fails.
        check((data.password ?: "").length >= 8, binding.dobLayout, fragment.getString(R.string.password_length_hint))
        // Compares confirmation and password as they are, without trimming, so two null values
        // also pass.
        check(data.confirmPassword == data.password, binding.passwordLayout, fragment.getString(R.string.passwords_do_not_match))
        if (data.signUpAsSeller) check(!data.shopURL.isNullOrBlank(), binding.addressLayout, required(R.string.shop_url))
        // Custom attributes are checked only when addInfoAttributesIsEnable is true. Only required
        // attributes are checked, and how an attribute counts as filled depends on its input type.
        data.addInfoAttributesList?.filter { it.required && data.addInfoAttributesIsEnable == true }?.forEach { attribute ->
            val filled = when (attribute.inputType) {
                "file", "image" -> fragment.selectedFiles.any { it.name == attribute.name }
                "boolean" -> fragment.fieldValues[attribute.name] == "true"
                "multiselect" -> MultiSelectAdapter.selectedValues.isNotEmpty()
                else -> !fragment.fieldValues[attribute.name].isNullOrBlank()
            }
            // Only the first missing attribute is recorded and toasted, and only when no earlier
            // field has failed, so at most one attribute toast shows per submit.
            if (!filled && firstError == null) {
                // The error view is the view inside buttonContainer whose tag is the attribute's
                // name.
                firstError = binding.buttonContainer.findViewWithTag(attribute.name)
                ToastHelper.showToast(fragment.requireContext(), attribute.label + " " + fragment.getString(R.string.is_required))
            }
        }
        // Shakes the first failing view. The form counts as valid only when nothing was recorded.
        firstError?.let { fragment.showErrorShake(it) }
        return firstError == null
    }

    /**
     * A picked image goes to the cropper; the cropped one is either inserted into the rich editor
     * it was picked for (after an upload) or kept as the image field's file.
     */
    fun handleActivityResult(requestCode: Int, data: Intent?) {
        val activity = fragment.requireActivity()
        // A chooser result yields the image URI, or nothing happens when there is none. The
        // cropper then starts with guidelines on, and its result comes back under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            val imageUri = CropImage.getPickImageResultUri(activity, data) ?: return
            CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON).start(activity)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            // A null result, a failed crop or a crop without a URI shows the error as a toast and
            // stops.
            if (result == null || !result.isSuccessful || result.uri == null) {
                ToastHelper.showToast(activity, NetworkHelper.getErrorMessage(activity, result?.error))
                return
            }
            // The sheet's awaitingFileResult flag decides whether the crop goes to the rich editor
            // or becomes a field file.
            if (fragment.awaitingFileResult) {
                uploadEditorImage(result.uri)
            } else {
                fragment.attachFile(result.uri, displayName(result.uri))
            }
        }
    }

    private fun displayName(uri: Uri): String {
        // Asks the content resolver for the display name and uses it when the first row has a
        // non-null value.
        fragment.requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        // Falls back to the URI's last path segment, and to "image.jpg" when that is null too.
        return uri.lastPathSegment ?: "image.jpg"
    }

    /** Sends the image as JPEG; ImageUploadObserver puts the reply's URL into the editor. */
    private fun uploadEditorImage(uri: Uri) {
        val context = fragment.requireContext()
        try {
            // The whole image is decoded into memory before upload.
            val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            val bytes = ByteArrayOutputStream()
            // Every image is re-encoded as JPEG at quality 80, whatever its original format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
            val image = MultipartBody.Part.createFormData("image", displayName(uri), bytes.toByteArray().toRequestBody("image/*".toMediaTypeOrNull()))
            // The screen width and display density go along as text parts.
            val width = Utils.getScreenWidth().toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val density = context.resources.displayMetrics.density.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // Marks the upload as running before the request starts.
            fragment.mContentViewBinding.showOptional = true
            ApiClient.getClient()!!.create(ApiDetails::class.java)
                .uploadImage("mobikulamasty/orderattributes/uploadfile" + AppSharedPref.getCustomerToken(context), image, width, density)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageUploadObserver(this, context))
        } catch (e: Exception) {
            // Any exception from reading, decoding, encoding or building the request ends here:
            // the progress flag is cleared, an error toast shows and nothing is sent.
            fragment.mContentViewBinding.showOptional = false
            ToastHelper.showToast(context, NetworkHelper.getErrorMessage(context, e))
        }
    }

    /** Keeps the new customer as the login does and returns to the screen that opened the login screen. */
    private fun onAccountCreated(response: LoginResponseModel) {
        val activity = fragment.requireActivity() as BaseActivity
        // Writes the login keys into "customerPreference". A quoteId of 0 drops any guest cart id
        // kept before.
        AppSharedPref.getSharedPreferenceEditor(activity, "customerPreference")
            .putBoolean("isLoggedIn", true)
            .putString("customerToken", response.customerToken)
            .putString("customerId", response.customerId)
            .putString("customerName", response.customerName)
            .putString("customerEmail", response.customerEmail)
            .putString("customerImageUrl", response.profileImage)
            .putString("customerBannerUrl", response.bannerImage)
            .putInt("quoteId", 0)
            .apply()
        // Shows the cart count from the reply.
        activity.updateCartCount(response.cartCount)
        ToastHelper.showToast(activity, response.message)
        fragment.dismiss()
        // RESULT_OK tells the screen that started this activity that the customer is now logged
        // in.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * The observer's context is taken from the fragment when the request is subscribed, so the
     * fragment must be attached at that moment.
     */
    private class CreateAccountObserver(private val handler: ActivityResultHandler) :
        ApiObserver<LoginResponseModel>(handler.fragment.requireContext(), true) {

        override fun onNext(t: LoginResponseModel) {
            // The base observer handles the reply first; this code then clears the progress flag.
            super.onNext(t)
            handler.fragment.mContentViewBinding.showOptional = false
            // An unsuccessful reply only shows its message, so the sheet stays open and the form
            // can be sent again.
            if (t.success) {
                handler.onAccountCreated(t)
            } else {
                ToastHelper.showToast(context, t.message)
            }
        }

        override fun onError(e: Throwable) {
            // A failed request clears the progress flag and shows the error message from
            // NetworkHelper.
            super.onError(e)
            handler.fragment.mContentViewBinding.showOptional = false
            ToastHelper.showToast(context, NetworkHelper.getErrorMessage(context, e))
        }
    }
}
