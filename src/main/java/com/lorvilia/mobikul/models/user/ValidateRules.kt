package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * How an attribute's input is checked, e.g. input_validation "email", "numeric" or "alphanumeric".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ValidateRules {

    @JsonProperty("input_validation")
    var input_validation: String? = ""

    /** The longest text the field takes; no limit when not given. */
    @JsonProperty("max_text_length")
    var max_text_length: Int = Int.MAX_VALUE
}
