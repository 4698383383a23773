/*
 * Maps the login reply from JSON, ignoring unknown keys. Every field defaults to an empty string,
 * so a missing key reads as "" rather than null.
 */
package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** The login (and account creation) reply: the customer's token and details on success. */
@JsonIgnoreProperties(ignoreUnknown = true)
class LoginResponseModel : BaseModel() {

    /**
     * This field is empty when the reply carries no token, so callers test for "" instead of null.
     */
    @JsonProperty("customerToken")
    var customerToken: String = ""

    @JsonProperty("customerId")
    var customerId: String = ""

    @JsonProperty("customerName")
    var customerName: String = ""

    @JsonProperty("customerEmail")
    var customerEmail: String = ""

    @JsonProperty("profileImage")
    var profileImage: String = ""

    @JsonProperty("bannerImage")
    var bannerImage: String = ""
}
