package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A custom option the buyer fills in or picks on the product page (e.g. an engraving text, a
 * date, a choice of gift wrap); type says which ("field", "area", "date", "drop_down", ...).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProductCustomOption {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("type")
    var type: String? = ""

    @JsonProperty("isRequired")
    var isRequired: Boolean = false

    /** The choices of a "drop_down", "radio", "checkbox" or "multiple" option. */
    @JsonProperty("optionValues")
    var optionValues: ArrayList<CustomOptionValue> = ArrayList()
}
