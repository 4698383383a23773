package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A sample of a downloadable product: its title and the file to download.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LinksSampleData {

    @JsonProperty("sampleTitle")
    var sampleTitle: String? = ""

    @JsonProperty("url")
    var url: String? = ""

    @JsonProperty("fileName")
    var fileName: String? = ""

    @JsonProperty("mimeType")
    var mimeType: String? = ""
}
