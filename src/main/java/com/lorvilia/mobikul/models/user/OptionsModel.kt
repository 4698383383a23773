package com.lorvilia.mobikul.models.user

import androidx.databinding.BaseObservable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One option of a select, multi-select or image attribute.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class OptionsModel : BaseObservable() {

    @JsonProperty("value")
    var value: String? = ""

    @JsonProperty("label")
    var label: String? = ""

    /** The option's image (image attributes), or "". */
    @JsonProperty("icon")
    var icon: String? = ""

    /** Whether the customer has chosen this option. */
    @JsonProperty("select")
    var select: Boolean = false
}
