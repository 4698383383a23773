/*
 * Maps a product's sample block from JSON with Jackson into a flag, a title and sample links,
 * which default to false, empty or an empty list when absent.
 */
package com.lorvilia.mobikul.models.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Samples {

    @JsonProperty("hasSample")
    var hasSample = false

    @JsonProperty("title")
    var title: String = ""

    @JsonProperty("linkSampleData")
    var linkSampleData = ArrayList<LinksSampleData>()

}
