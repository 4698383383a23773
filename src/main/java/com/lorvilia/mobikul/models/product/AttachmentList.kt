/*
 * Read by Jackson, which skips unknown keys and leaves null fields out when writing.
 */
package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A titled group of a product's attachments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AttachmentList {

    @JsonProperty("title")
    var title: String? = ""

    /**
     * Starts empty, so a group sent without this key simply has no attachments.
     */
    @JsonProperty("attachments")
    var attachments: ArrayList<ProductAttachment> = ArrayList()
}
