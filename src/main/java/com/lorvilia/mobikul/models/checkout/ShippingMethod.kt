/*
 * Jackson reads one carrier of the shipping methods reply. method stays empty when the key is
 * missing, and title may be null.
 */
package com.lorvilia.mobikul.models.checkout

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** One carrier (title) and its methods. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ShippingMethod {

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("method")
    var method: ArrayList<Method> = ArrayList()
}
