package com.lorvilia.mobikul.models.extra

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One notification. Its type names what it opens: "product" (productId, productName), "category"
 * (categoryId, categoryName: the category's catalog) or "other" (its own page, by id).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationList {

    @JsonProperty("id")
    var id: String? = ""

    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("content")
    var content: String? = ""

    @JsonProperty("notificationType")
    var notificationType: String? = ""

    @JsonProperty("productId")
    var productId: String? = ""

    @JsonProperty("productName")
    var productName: String? = ""

    @JsonProperty("categoryId")
    var categoryId: String? = ""

    @JsonProperty("categoryName")
    var categoryName: String? = ""
}
