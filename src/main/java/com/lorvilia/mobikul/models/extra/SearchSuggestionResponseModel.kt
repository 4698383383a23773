package com.lorvilia.mobikul.models.extra

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/** The search view's suggestions for a query: tags and products. */
@JsonIgnoreProperties(ignoreUnknown = true)
class SearchSuggestionResponseModel : BaseModel() {
    @JsonProperty("tags")
    var tags: ArrayList<SuggestionTagData> = ArrayList()

    @JsonProperty("products")
    var products: ArrayList<SuggestionProductData> = ArrayList()
}
