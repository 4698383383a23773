/*
 * Holds one sort option read from JSON as a label and a code. Unknown keys are skipped, and
 * missing keys keep their empty defaults.
 */
package com.lorvilia.mobikul.models.catalog

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class SortingData {
    @JsonProperty("label")
    var label = ""

    @JsonProperty("code")
    var code = ""
}
