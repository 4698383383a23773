/*
 * Holds the customer's account details as Jackson reads them and as the account information screen
 * edits them. Server flags decide which optional fields show and which must be filled.
 * isFormValidated reads those flags with the typed values and marks errors on the screen's
 * binding. getAdditionalDetailsData packs the extra attributes and any picked files into one JSON
 * string. Both methods cast the context to AccountInfoActivity.
 */
package com.lorvilia.mobikul.models.user

import android.content.Context
import android.util.Patterns
import android.view.View
import androidx.databinding.Bindable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.BaseModel
import org.json.JSONObject

/**
 * The customer's account information and the form to change it: which optional fields the store
 * shows (and requires), their values, the prefix/suffix options, the date format, the additional
 * attributes, and what the customer types to change their email or password.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AccountInfoResponseModel : BaseModel() {

    /**
     * Most optional fields have a visible flag and a required flag; the form checks such a field
     * only when both are true.
     */
    @JsonProperty("isPrefixVisible") var isPrefixVisible: Boolean = false
    @JsonProperty("isPrefixRequired") var isPrefixRequired: Boolean = false
    /**
     * When true the prefix is picked from prefixOptions, so its error shows as a text view, not on
     * a text input.
     */
    @JsonProperty("prefixHasOptions") var prefixHasOptions: Boolean = false
    @JsonProperty("prefixOptions") var prefixOptions: ArrayList<String> = ArrayList()
    @JsonProperty("prefixValue") var prefixValue: String = ""

    @JsonProperty("firstName") var firstName: String = ""

    @JsonProperty("isMiddlenameVisible") var isMiddlenameVisible: Boolean = false
    @JsonProperty("middleName") var middleName: String = ""

    @JsonProperty("lastName") var lastName: String = ""

    @JsonProperty("isSuffixVisible") var isSuffixVisible: Boolean = false
    @JsonProperty("isSuffixRequired") var isSuffixRequired: Boolean = false
    @JsonProperty("suffixHasOptions") var suffixHasOptions: Boolean = false
    @JsonProperty("suffixOptions") var suffixOptions: ArrayList<String> = ArrayList()
    @JsonProperty("suffixValue") var suffixValue: String = ""

    @JsonProperty("isDOBVisible") var isDOBVisible: Boolean = false
    @JsonProperty("isDOBRequired") var isDOBRequired: Boolean = false
    /** The pattern of dobValue, e.g. "MM/dd/yyyy". */
    @JsonProperty("dateFormat") var dateFormat: String = "MM/dd/yyyy"
    @JsonProperty("dobValue") var dobValue: String = ""

    @JsonProperty("isTaxVisible") var isTaxVisible: Boolean = false
    @JsonProperty("isTaxRequired") var isTaxRequired: Boolean = false
    @JsonProperty("taxValue") var taxValue: String = ""

    @JsonProperty("isGenderVisible") var isGenderVisible: Boolean = false
    @JsonProperty("isGenderRequired") var isGenderRequired: Boolean = false
    /** 0 not given, 1 male, 2 female: the position in the gender spinner. */
    @JsonProperty("genderValue") var genderValue: Int = 0

    @JsonProperty("isMobileVisible") var isMobileVisible: Boolean = false
    @JsonProperty("isMobileRequired") var isMobileRequired: Boolean = false
    @JsonProperty("mobile") var mobile: String = ""

    @JsonProperty("email") var email: String = ""

    @JsonProperty("addInfoAttributesIsEnable") var addInfoAttributesIsEnable: Boolean = false
    /**
     * Null until the server sends a list; the form and the JSON builder both skip it when null.
     */
    @JsonProperty("addInfoAttributesList") var addInfoAttributesList: ArrayList<AddInfoAttributesList>? = null

    /**
     * The setter notifies field id 3; the flag turns on the email and current-password checks.
     */
    @get:Bindable
    var isChangesEmailChecked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(3)
        }

    /**
     * Notifies id 4; turns on the current, new and confirm password checks.
     */
    @get:Bindable
    var isChangesPasswordChecked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    var currentPassword: String = ""
    var newPassword: String = ""
    var confirmNewPassword: String = ""

    /**
     * Checks the form on the account information screen, marking each field in error; the first
     * one in error is shaken. Change of email needs a valid email and the current password; change
     * of password needs the current password, a new one of at least 8 characters and the same again.
     */
    fun isFormValidated(context: Context): Boolean {
        val binding = (context as AccountInfoActivity).binding
        // Remembers the first failing view in check order, which is the one shaken at the end.
        var firstError: View? = null
        // Sets or clears the layout's error on every run, so a field fixed since the last check
        // loses its old message.
        fun check(ok: Boolean, layout: TextInputLayout, message: String) {
            layout.error = if (ok) null else message
            layout.isErrorEnabled = !ok
            if (!ok && firstError == null) firstError = layout
        }
        // For picked values: shows or hides a separate error text instead of a layout error.
        fun checkChoice(ok: Boolean, errorText: View) {
            errorText.visibility = if (ok) View.GONE else View.VISIBLE
            if (!ok && firstError == null) firstError = errorText
        }
        fun required(label: Int) = context.getString(label) + " " + context.getString(R.string.is_required)
        fun invalid(label: Int) = context.getString(R.string.enter_a_valid) + " " + context.getString(label)

        if (isPrefixVisible && isPrefixRequired) {
            if (prefixHasOptions) checkChoice(prefixValue.isNotBlank(), binding.genderText)
            else check(prefixValue.isNotBlank(), binding.companyLayout, required(R.string.name_prefix))
        }
        check(firstName.isNotBlank(), binding.faxLayout, required(R.string.first_name))
        check(lastName.isNotBlank(), binding.postcodeLayout, required(R.string.last_name))
        if (isSuffixVisible && isSuffixRequired) {
            if (suffixHasOptions) checkChoice(suffixValue.isNotBlank(), binding.regionLabel)
            else check(suffixValue.isNotBlank(), binding.passwordLayout, required(R.string.name_suffix))
        }
        if (isDOBVisible && isDOBRequired) check(dobValue.isNotBlank(), binding.emailLayout, required(R.string.date_of_birth))
        if (isTaxVisible && isTaxRequired) check(taxValue.isNotBlank(), binding.dobLayout, required(R.string.tax_vat_number))
        // genderValue 0 means not given, so a required gender fails until 1 or 2 is picked.
        if (isGenderVisible && isGenderRequired) checkChoice(genderValue != 0, binding.emailLabel)
        if (isMobileVisible && isMobileRequired) check(mobile.isNotBlank(), binding.cityLayout, required(R.string.mobile_number))
        if (isChangesEmailChecked) {
            // Checked only when the email is being changed; the address is trimmed first, so
            // surrounding spaces do not fail it.
            check(Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches(), binding.phoneLayout, invalid(R.string.email_address))
        }
        if (isChangesEmailChecked || isChangesPasswordChecked) {
            // Either change needs the current password, so this runs once even when both toggles
            // are on.
            check(currentPassword.isNotBlank(), binding.lastNameLayout, required(R.string.current_password))
        }
        if (isChangesPasswordChecked) {
            // Length is counted after trimming, but the match below compares untrimmed strings:
            // 'abcdefgh ' passes this check at 8 and then fails against 'abcdefgh'.
            check(newPassword.trim().length >= 8, binding.firstNameLayout, invalid(R.string.new_password))
            check(confirmNewPassword == newPassword, binding.regionLayout, context.getString(R.string.passwords_do_not_match))
        }
        // Only the first error is shaken, even when several fields fail.
        firstError?.let { Utils.showShakeError(context, it) }
        return firstError == null
    }

    /**
     * The additional attributes' values, as a JSON object from attribute name to value; a file
     * picked for a file or image attribute goes as {"fileName", "content" (base64)}.
     */
    fun getAdditionalDetailsData(context: Context): String {
        val data = JSONObject()
        // Values are keyed by attribute name; a repeated name keeps the last value, and a null
        // list adds nothing.
        addInfoAttributesList?.forEach { data.put(it.name, it.value) }
        // Files are written after the attribute values, so a file whose name matches an attribute
        // replaces that attribute's value.
        for (file in (context as AccountInfoActivity).fileUris) {
            // Reads the whole file into memory; a null uri or stream throws rather than skipping
            // the file.
            val bytes = context.contentResolver.openInputStream(file.uri!!)!!.use { it.readBytes() }
            // An empty fileName falls back to the uri path's last segment; NO_WRAP keeps the
            // base64 on one line.
            data.put(file.name, JSONObject()
                    .put("fileName", file.fileName.ifEmpty { java.io.File(file.uri!!.path!!).name })
                    .put("content", android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)))
        }
        return data.toString()
    }
}
