package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A file attached to a product (e.g. a manual): its name, size, description (HTML) and where to
 * download it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProductAttachment {

    @JsonProperty("itemName")
    var itemName: String? = ""

    @JsonProperty("itemSize")
    var itemSize: String? = ""

    @JsonProperty("itemDescription")
    var itemDescription: String? = ""

    @JsonProperty("itemUrl")
    var itemUrl: String? = null
}
