/*
 * Groups the checkout form fields that share one placement area, as read from JSON.
 */
package com.lorvilia.mobikul.models.checkout

import androidx.databinding.BaseObservable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AttributesListData : BaseObservable() {
    @JsonProperty("placeArea")
    var placeArea: String? = ""

    /**
     * The empty default applies only when the key is absent. An explicit JSON null leaves this
     * null.
     */
    @JsonProperty("attributes")
    var attributes: java.util.ArrayList<AttributesData>? = java.util.ArrayList()
}
