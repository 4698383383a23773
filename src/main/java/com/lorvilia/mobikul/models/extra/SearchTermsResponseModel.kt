/*
 * Jackson reads the popular terms reply into this class. termList stays empty when the key is
 * missing, and unknown keys are skipped.
 */
package com.lorvilia.mobikul.models.extra

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** The popular search terms. */
@JsonIgnoreProperties(ignoreUnknown = true)
class SearchTermsResponseModel : BaseModel() {
    @JsonProperty("termList")
    var termList: ArrayList<TermList> = ArrayList()
}
