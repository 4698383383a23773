package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A country of the address fields: its id, its name and its states (empty when the country has
 * none, and the state is then typed).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CountryData {

    @JsonProperty("country_id")
    var country_id: String = ""

    @JsonProperty("name")
    var name: String = ""

    @JsonProperty("states")
    var states: ArrayList<State> = ArrayList()
}
