/*
 * Describes one checkout form field parsed from JSON: its codes, input type, label, default value
 * and flags, plus its options, validation rules and dependencies. It extends BaseObservable, but
 * no setter here raises a change notification.
 */
package com.lorvilia.mobikul.models.checkout

import androidx.databinding.BaseObservable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.user.DependsModel
import com.lorvilia.mobikul.models.user.OptionsModel
import com.lorvilia.mobikul.models.user.ValidateRules

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AttributesData : BaseObservable() {

    @JsonProperty("isDependAttribute")
    var isDependAttribute = false

    @JsonProperty("isRequired")
    var isRequired = false

    @JsonProperty("isUserDefined")
    var isUserDefined = false

    @JsonProperty("allowedFileTypes")
    var allowedFileTypes = ""

    /**
     * Nullable despite the empty default, because a JSON null overwrites it. Callers must check
     * for null.
     */
    @JsonProperty("checkoutFormCode")
    var checkoutFormCode: String? = ""

    @JsonProperty("attributeCode")
    var attributeCode: String? = ""

    @JsonProperty("inputType")
    var inputType: String? = ""

    @JsonProperty("frontendLabel")
    var frontendLabel: String? = ""

    @JsonProperty("defaultValue")
    var defaultValue: String? = ""

    @JsonProperty("dateFormat")
    var dateFormat: String? = ""

    /**
     * Without the rename, the property getter would share the JVM signature of the explicit
     * getOptions() below and fail to compile. Both return the same list object.
     */
    @JsonProperty("options")
    @get:JvmName("optionsList")
    var options: ArrayList<OptionsModel> = ArrayList()

    /** The same options list, as callers also ask for it. */
    fun getOptions(): ArrayList<OptionsModel> = options

    @JsonProperty("validateRules")
    var validateRules: ValidateRules? = ValidateRules()

    /**
     * Can become null from a JSON null, unlike options, so check it before iterating.
     */
    @JsonProperty("depends")
    var depends: ArrayList<DependsModel>? = ArrayList()

}
