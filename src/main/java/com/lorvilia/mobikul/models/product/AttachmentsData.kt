/*
 * Wraps the attachment groups for Jackson, ignoring unknown keys.
 */
package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A product's attachments, in titled groups.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AttachmentsData {

    /**
     * Starts empty but is nullable, so a JSON null arrives as null and readers must check it.
     */
    @JsonProperty("attachmentsList")
    var attachmentsList: ArrayList<AttachmentList>? = ArrayList()
}
