/*
 * Holds one attribute definition that Jackson reads from JSON. Keys missing from the input keep
 * the defaults below, and unknown keys are skipped. When the object is written back, only
 * null-valued properties (code, depends, options, or validateRules if set to null) are left out,
 * while empty strings and false flags are still emitted.
 */
package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents AddInfoAttributesList
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class AddInfoAttributesList {

    @JsonProperty("allowedFileTypes")
    var allowedFileTypes: String = ""

    @JsonProperty("code")
    var code: String? = null

    @JsonProperty("depends")
    var depends: ArrayList<DependsModel>? = null

    @JsonProperty("disabled")
    var disabled: Boolean = false

    @JsonProperty("isDependAttribute")
    var isDependAttribute: Boolean = false

    @JsonProperty("options")
    var options: ArrayList<OptionsModel>? = null

    @JsonProperty("required")
    var required: Boolean = false

    @JsonProperty("inputType")
    var inputType: String = ""

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("label")
    var label: String = ""

    @JsonProperty("defaultValue")
    var defaultValue: String = ""

    @JsonProperty("value")
    var value: String = ""

    /**
     * Starts as a fresh ValidateRules, so it is non-null unless the JSON sends an explicit null
     * for this key.
     */
    @JsonProperty("validateRules")
    var validateRules: ValidateRules? = ValidateRules()

}
