package com.lorvilia.mobikul.models.catalog

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * The advanced search form: its fields, each a text ("string"), a price range ("price"), a date
 * range ("date") or a choice among options ("select"), sent back under its attributeCode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AdvancedSearchFormModel : BaseModel() {
    @JsonProperty("fieldList")
    var fieldList: ArrayList<Field> = ArrayList()

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Field {
        @JsonProperty("label")
        var label: String = ""

        @JsonProperty("attributeCode")
        var attributeCode: String = ""

        @JsonProperty("inputType")
        var inputType: String = ""

        @JsonProperty("options")
        var options: ArrayList<Option> = ArrayList()
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Option {
        @JsonProperty("value")
        var value: String = ""

        @JsonProperty("label")
        var label: String = ""
    }
}
