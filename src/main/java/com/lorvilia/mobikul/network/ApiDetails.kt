package com.lorvilia.mobikul.network

import com.lorvilia.mobikul.models.homepage.HomePageDataModel
import com.lorvilia.mobikul.models.homepage.OnBoardResponseModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The shop server's calls. Ids and tokens are the strings kept in AppSharedPref; width is the
 * screen width in pixels.
 */
interface ApiDetails {

    /**
     * The home page. An eTag equal to the server's current one is answered with 304 Not Modified
     * (an HttpException), and the cached copy is used.
     */
    @GET("api/home/data")
    fun getHomePageData(
        @Query("eTag") eTag: String,
        @Query("websiteId") websiteId: String,
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("quoteId") quoteId: String,
        @Query("currency") currency: String,
        @Query("width") width: Int
    ): Observable<HomePageDataModel>

    @GET("api/home/onboarding")
    fun getOnBoardData(
        @Query("websiteId") websiteId: String,
        @Query("storeId") storeId: String
    ): Observable<OnBoardResponseModel>
}
