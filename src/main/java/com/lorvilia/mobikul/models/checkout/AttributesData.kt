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
     * JSON "options" maps to a single OptionsModel, not an array.
     */
    @JsonProperty("options")
    @field:Transient
    private var option: OptionsModel? = null

    /**
     * Wraps the single option in a new list, empty when absent and one item otherwise. Changing
     * the returned list does not change this object.
     */
    fun getOptions(): ArrayList<OptionsModel> {
        return if (option == null) {
            ArrayList()
        } else {
            ArrayList(listOf(option!!))
        }
    }

    /**
     * Defaults are non-null, but an explicit JSON null replaces them.
     */
    @JsonProperty("validateRules")
    var validateRules: ValidateRules? = ValidateRules()

    @JsonProperty("depends")
    var depends: ArrayList<DependsModel>? = ArrayList()

}
