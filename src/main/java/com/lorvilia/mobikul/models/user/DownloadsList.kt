package com.lorvilia.mobikul.models.user

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A download link the customer bought: the order, product and link title, its status, and the
 * downloads left ("Unlimited" or a number; canDownload is false once none are left).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class DownloadsList {

    @JsonProperty("hash")
    var hash: String = ""

    @JsonProperty("incrementId")
    var incrementId: String = ""

    @JsonProperty("date")
    var date: String = ""

    @JsonProperty("proName")
    var proName: String = ""

    @JsonProperty("title")
    var title: String = ""

    @JsonProperty("status")
    var status: String = ""

    @JsonProperty("remainingDownloads")
    var remainingDownloads: String = ""

    @JsonProperty("canDownload")
    var canDownload: Boolean = false
}
