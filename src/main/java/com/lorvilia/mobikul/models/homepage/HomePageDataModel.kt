package com.lorvilia.mobikul.models.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.lorvilia.mobikul.models.BaseModel

/**
 * The home page: drawer categories, the switchers (currency, website, store), the hide-price
 * settings, the top banners, the carousels and the CMS pages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class HomePageDataModel : BaseModel() {

    /**
     * "1" shows the drawer categories as tabs; anything else as a list.
     */
    @JsonProperty("tabCategoryView")
    var tabCategoryView: String? = ""

    @JsonProperty("categories")
    var categories: ArrayList<Category>? = ArrayList()

    @JsonProperty("allowedCurrencies")
    var allowedCurrencies: ArrayList<Currency>? = ArrayList()

    /**
     * The currency of the store's prices while the app has chosen none.
     */
    @JsonProperty("defaultCurrency")
    var defaultCurrency: String? = ""

    @JsonProperty("websiteData")
    var websiteData: ArrayList<WebsiteData>? = ArrayList()

    /**
     * The stores (languages) of the website the page was asked for.
     */
    @JsonProperty("storeData")
    var storeData: ArrayList<StoreData>? = ArrayList()

    @JsonProperty("hidePriceConfig")
    var hidePriceConfig: HidePriceConfig = HidePriceConfig()

    @JsonProperty("bannerImages")
    var bannerImages: ArrayList<BannerImage>? = ArrayList()

    @JsonProperty("carousel")
    var carousel: ArrayList<Carousel>? = ArrayList()

    @JsonProperty("cmsData")
    var cmsData: ArrayList<CmsData>? = ArrayList()
}
