/*
 * Jackson fills both fields from a server reply and skips unknown keys; a key missing from the
 * reply leaves that field at its default.
 */
package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** A state (region) of a country. */
@JsonIgnoreProperties(ignoreUnknown = true)
class State {

    /**
     * Stays 0 when the reply has no region_id.
     */
    @JsonProperty("region_id")
    var region_id: Int = 0

    @JsonProperty("name")
    var name: String = ""
}
