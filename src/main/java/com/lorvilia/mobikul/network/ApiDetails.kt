package com.lorvilia.mobikul.network

import com.lorvilia.mobikul.models.homepage.HomePageDataModel
import com.lorvilia.mobikul.models.homepage.OnBoardResponseModel
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import com.lorvilia.mobikul.models.catalog.CatalogProductsResponseModel
import com.lorvilia.mobikul.models.catalog.SubCategoryResponseModel
import retrofit2.http.GET
import retrofit2.http.POST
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

    // ---- customer: login, logout, forgot password, customer exists (login sheet, drawer) ----

    /** Checks the password; the guest cart (quoteId) goes over to the customer. */
    @FormUrlEncoded
    @POST("api/customer/login")
    fun customerLogin(
        @Field("storeId") storeId: String,
        @Field("websiteId") websiteId: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("quoteId") quoteId: String,
        @Field("token") token: String,
        @Field("os") os: String
    ): Observable<com.lorvilia.mobikul.models.user.LoginResponseModel>

    @FormUrlEncoded
    @POST("api/customer/logout")
    fun logOut(
        @Field("customerToken") customerToken: String,
        @Field("token") token: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    @FormUrlEncoded
    @POST("api/customer/forgotpassword")
    fun forgotPassword(
        @Field("storeId") storeId: String,
        @Field("websiteId") websiteId: String,
        @Field("email") email: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** The create-account form (sign-up sheet); 304 while eTag is still current. */
    @GET("api/customer/createAccountFormData")
    fun createAccountFormData(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String
    ): Observable<com.lorvilia.mobikul.models.user.SignUpFormModel>

    /**
     * Creates the customer from the sign-up form: its fields as text parts, the files chosen for
     * its file and image attributes as file parts named after them. The reply logs the customer in.
     */
    @retrofit2.http.Multipart
    @POST("api/customer/createAccount")
    fun createAccount(
        @retrofit2.http.PartMap fields: Map<String, @JvmSuppressWildcards okhttp3.RequestBody>,
        @retrofit2.http.Part files: List<okhttp3.MultipartBody.Part>
    ): Observable<com.lorvilia.mobikul.models.user.LoginResponseModel>

    @GET("api/customer/exists")
    fun checkCustomerByEmail(
        @Query("storeId") storeId: String,
        @Query("websiteId") websiteId: String,
        @Query("email") email: String
    ): Observable<com.lorvilia.mobikul.models.user.CheckCustomerByEmailResponseData>

    /** A category's page (banners, products, sub-categories); the categories page shows its children too. */
    @GET("api/catalog/subCategory")
    fun getSubCategoryData(
        @Query("storeId") storeId: String,
        @Query("categoryId") categoryId: String,
        @Query("currency") currency: String,
        @Query("width") width: Int
    ): Observable<SubCategoryResponseModel>

    /**
     * One page (pageNumber from 1) of a catalog list of type "category", "carousel" or "search"
     * (id: the category or carousel id, or the search term), in sortData order and filtered by
     * filterData (a JSON array of {"code", "value"}).
     */
    @GET("api/catalog/productList")
    fun getCatalogProductList(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("currency") currency: String,
        @Query("type") type: String,
        @Query("id") id: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("sortData") sortData: String,
        @Query("filterData") filterData: String,
        @Query("width") width: Int
    ): Observable<CatalogProductsResponseModel>

    // ---- search: suggestions, search terms, advanced search form ----

    /** Tags and products matching what is typed in the search view. */
    @GET("api/catalog/searchSuggestion")
    fun getSearchSuggestions(
        @Query("storeId") storeId: String,
        @Query("searchQuery") searchQuery: String,
        @Query("currency") currency: String,
        @Query("width") width: Int
    ): Observable<com.lorvilia.mobikul.models.extra.SearchSuggestionResponseModel>

    /** The popular search terms, each with its text size. */
    @GET("api/catalog/searchTermList")
    fun getSearchTermsList(
        @Query("storeId") storeId: String
    ): Observable<com.lorvilia.mobikul.models.extra.SearchTermsResponseModel>

    /** The advanced search form's fields; its results come from getCatalogProductList("advSearch", params). */
    @GET("api/catalog/advancedSearchFormData")
    fun getAdvancedSearchFields(
        @Query("storeId") storeId: String,
        @Query("currency") currency: String
    ): Observable<com.lorvilia.mobikul.models.catalog.AdvancedSearchFormModel>

    // ---- CMS pages, contact us, notifications, push token ----

    @GET("api/extra/cmsPage")
    fun getCmsPageData(
        @Query("storeId") storeId: String,
        @Query("id") id: String
    ): Observable<com.lorvilia.mobikul.models.extra.CMSPageDataModel>

    /** The message is kept by the shop for its staff. */
    @FormUrlEncoded
    @POST("api/extra/contactUs")
    fun postContactUs(
        @Field("storeId") storeId: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("telephone") telephone: String,
        @Field("comment") comment: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    @GET("api/extra/notificationList")
    fun getNotificationsList(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String
    ): Observable<com.lorvilia.mobikul.models.extra.NotificationResponseModel>

    @GET("api/extra/otherNotification")
    fun getOtherNotificationData(
        @Query("storeId") storeId: String,
        @Query("notificationId") notificationId: String
    ): Observable<com.lorvilia.mobikul.models.extra.OtherNotificationResponseModel>

    /** Registers this device's push token, under the customer when one is logged in. */
    @FormUrlEncoded
    @POST("api/extra/registerDevice")
    fun registerDevice(
        @Field("token") token: String,
        @Field("customerToken") customerToken: String,
        @Field("os") os: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    // ---- delivery persons (chat, rating) ----

    /** Registers the chat user (the customer) and their push token for the chat with a delivery person. */
    @FormUrlEncoded
    @POST("api/extra/updateTokenOnCloud")
    fun updateTokenOnCloud(
        @Field("userId") userId: String,
        @Field("name") name: String,
        @Field("avatar") avatar: String,
        @Field("token") token: String,
        @Field("accountType") accountType: String,
        @Field("os") os: String,
        @Field("sellerId") sellerId: String?
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** The customer's review of a delivery person (deliveryboyId) of their orders. */
    @FormUrlEncoded
    @POST("api/customer/saveDeliveryboyReview")
    fun saveDeliveryboyReview(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("customerEmail") customerEmail: String,
        @Field("deliveryboyId") deliveryboyId: String?,
        @Field("customerId") customerId: String?,
        @Field("nickName") nickName: String,
        @Field("summary") summary: String,
        @Field("comment") comment: String,
        @Field("rating") rating: Int
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    // ---- orders (my orders, order details, guest lookup) ----

    /** A page (from 1) of the signed-in customer's orders. */
    @GET("api/customer/orders")
    fun getOrderList(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("pageNumber") pageNumber: Int
    ): Observable<com.lorvilia.mobikul.models.user.OrderListResponseModel>

    @GET("api/customer/orderDetails")
    fun getOrderDetails(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("incrementId") incrementId: String
    ): Observable<com.lorvilia.mobikul.models.user.OrderDetailsModel>

    /** A guest's order, found by its number and last name with the email or (type "zip") zip code. */
    @GET("api/guest/orderDetails")
    fun getGuestOrderDetails(
        @Query("storeId") storeId: String,
        @Query("type") type: String,
        @Query("incrementId") incrementId: String,
        @Query("lastName") lastName: String,
        @Query("email") email: String,
        @Query("zip") zip: String
    ): Observable<com.lorvilia.mobikul.models.user.OrderDetailsModel>

    @GET("api/customer/invoiceDetails")
    fun getInvoiceDetails(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("incrementId") incrementId: String,
        @Query("invoiceId") invoiceId: String
    ): Observable<com.lorvilia.mobikul.models.user.InvoiceDetailsData>

    @GET("api/customer/refundDetails")
    fun getRefundDetails(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("incrementId") incrementId: String,
        @Query("creditMemoId") creditMemoId: String
    ): Observable<com.lorvilia.mobikul.models.user.RefundDetailsData>

    @GET("api/customer/shipmentDetails")
    fun getShipmentDetails(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("incrementId") incrementId: String,
        @Query("shipmentId") shipmentId: String
    ): Observable<com.lorvilia.mobikul.models.user.ShipmentDetailsData>

    // ---- customer dashboard and account ----

    /** A new profile image for the customer; the reply carries its URL. */
    @retrofit2.http.Multipart
    @POST("api/customer/uploadProfileImage")
    fun uploadProfileImage(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("width") width: Int,
        @retrofit2.http.Part image: okhttp3.MultipartBody.Part
    ): Observable<com.lorvilia.mobikul.models.ImageUploadResponseData>

    /** A new banner image for the customer's dashboard; the reply carries its URL. */
    @retrofit2.http.Multipart
    @POST("api/customer/uploadBannerImage")
    fun uploadBannerImage(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("width") width: Int,
        @retrofit2.http.Part image: okhttp3.MultipartBody.Part
    ): Observable<com.lorvilia.mobikul.models.ImageUploadResponseData>

    /** The customer's default billing and shipping addresses (and, unless forDashboard, the others). */
    @GET("api/customer/addressBook")
    fun getAddressBookData(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("forDashboard") forDashboard: Int
    ): Observable<com.lorvilia.mobikul.models.user.AddressBookResponseModel>

    /** The address form (countries, states, fields shown) with the address addressId filled in ("" for a new one). */
    @GET("api/customer/addressFormData")
    fun getAddressFormData(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("addressId") addressId: String
    ): Observable<com.lorvilia.mobikul.models.user.AddressFormResponseModel>

    /**
     * Saves the address form (addressData as JSON) over addressId, or as a new address when it is "";
     * additionalAddressInfo (JSON) holds the custom attribute values, a file as {fileName, content}.
     */
    @FormUrlEncoded
    @POST("api/customer/saveAddress")
    fun saveAddress(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("addressId") addressId: String,
        @Field("addressData") addressData: String,
        @Field("additionalAddressInfo") additionalAddressInfo: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    @FormUrlEncoded
    @POST("api/customer/deleteAddress")
    fun deleteAddress(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("addressId") addressId: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** The customer's account information and its form; 304 while eTag is still current. */
    @GET("api/customer/accountInfo")
    fun getAccountInfoData(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("eTag") eTag: String
    ): Observable<com.lorvilia.mobikul.models.user.AccountInfoResponseModel>

    /** Saves the account information; email and password change only with the current password. */
    @FormUrlEncoded
    @POST("api/customer/saveAccountInfo")
    fun saveAccountInfo(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("prefix") prefix: String,
        @Field("firstName") firstName: String,
        @Field("middleName") middleName: String,
        @Field("lastName") lastName: String,
        @Field("suffix") suffix: String,
        @Field("dob") dob: String,
        @Field("taxvat") taxvat: String,
        @Field("gender") gender: Int,
        @Field("doChangeEmail") doChangeEmail: Int,
        @Field("email") email: String,
        @Field("doChangePassword") doChangePassword: Int,
        @Field("currentPassword") currentPassword: String,
        @Field("newPassword") newPassword: String,
        @Field("confirmPassword") confirmPassword: String,
        @Field("mobile") mobile: String,
        @Field("additionalData") additionalData: String
    ): Observable<com.lorvilia.mobikul.models.user.SaveAccountInfoResponseModel>

    /** Removes the customer's account. */
    @FormUrlEncoded
    @POST("api/customer/deleteAccount")
    fun deleteAccount(
        @Field("websiteId") websiteId: String,
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** Uploads a file for a custom attribute (an image in a rich text field); url is relative to the shop. */
    @retrofit2.http.Multipart
    @POST
    fun uploadImage(
        @retrofit2.http.Url url: String,
        @retrofit2.http.Part image: okhttp3.MultipartBody.Part,
        @retrofit2.http.Part("width") width: okhttp3.RequestBody,
        @retrofit2.http.Part("density") density: okhttp3.RequestBody
    ): Observable<com.lorvilia.mobikul.models.UploadPicResponse>

    // ---- wish list (wish list page, share) ----

    /** A page (from 1) of the customer's wish list, prices in the asked currency. */
    @GET("api/customer/wishList")
    fun getWishList(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("currency") currency: String,
        @Query("width") width: Int
    ): Observable<com.lorvilia.mobikul.models.user.WishListResponseModel>

    @FormUrlEncoded
    @POST("api/customer/removeFromWishlist")
    fun removeFromWishList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("itemId") itemId: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** Puts the item's quantity of its product into the customer's cart and takes it off the list. */
    @FormUrlEncoded
    @POST("api/customer/wishlistToCart")
    fun wishListToCart(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String,
        @Field("itemId") itemId: String,
        @Field("qty") qty: Int
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** itemData: a JSON array of {"id", "qty", "description"}, one for each item changed. */
    @FormUrlEncoded
    @POST("api/customer/updateWishlist")
    fun updateWishList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("itemData") itemData: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    @FormUrlEncoded
    @POST("api/customer/clearWishlist")
    fun clearWishList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** Sends the wish list to the addresses (comma separated) with the message. */
    @FormUrlEncoded
    @POST("api/customer/shareWishlist")
    fun shareWishList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("emails") emails: String,
        @Field("message") message: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    // ---- compare list (product page, compare page); a guest's list goes with the empty token ----

    @FormUrlEncoded
    @POST("api/catalog/addToCompare")
    fun addToCompare(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    @GET("api/catalog/compareList")
    fun getCompareList(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("currency") currency: String,
        @Query("width") width: Int
    ): Observable<com.lorvilia.mobikul.models.catalog.CompareListData>

    @FormUrlEncoded
    @POST("api/catalog/removeFromCompare")
    fun removeFromCompare(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    @FormUrlEncoded
    @POST("api/catalog/clearCompare")
    fun clearCompare(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    // ---- product page ----

    /**
     * The product page in the store's language and the asked currency. An eTag equal to the
     * server's current one is answered with 304 Not Modified (an HttpException).
     */
    @GET("api/catalog/productPageData")
    fun getProductPageData(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String,
        @Query("quoteId") quoteId: String,
        @Query("customerToken") customerToken: String,
        @Query("productId") productId: String,
        @Query("currency") currency: String,
        @Query("width") width: Int
    ): Observable<com.lorvilia.mobikul.models.product.ProductDetailsPageModel>

    /** Tells the customer when the product's price drops (product page). */
    @FormUrlEncoded
    @POST("api/catalog/addPriceAlert")
    fun addPriceAlert(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** Tells the customer when the product is back in stock (product page). */
    @FormUrlEncoded
    @POST("api/catalog/addStockAlert")
    fun addStockAlert(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** Adds the product to the signed-in customer's wish list; the reply's itemId names the new item. */
    @FormUrlEncoded
    @POST("api/customer/addToWishlist")
    fun addToWishList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String
    ): Observable<com.lorvilia.mobikul.models.product.AddToWishListResponse>

    /** A page (from 1) of the product's reviews, newest first, with their total count. */
    @GET("api/catalog/productReviewList")
    fun getProductReviewList(
        @Query("storeId") storeId: String,
        @Query("productId") productId: String,
        @Query("pageNumber") pageNumber: Int
    ): Observable<com.lorvilia.mobikul.models.product.ReviewListData>

    /** A review of the product (a guest's with the empty token); ratings: a JSON object of criterion to stars. */
    @FormUrlEncoded
    @POST("api/catalog/saveReview")
    fun saveReview(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String,
        @Field("nickname") nickname: String,
        @Field("title") title: String,
        @Field("detail") detail: String,
        @Field("ratings") ratings: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    // ---- reviews and downloads: my reviews, review details, downloadable products ----

    @GET("api/customer/reviewList")
    fun getReviewList(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("pageNumber") pageNumber: Int
    ): Observable<com.lorvilia.mobikul.models.user.ReviewListResponseModel>

    @GET("api/customer/reviewDetails")
    fun getReviewDetails(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("reviewId") reviewId: String
    ): Observable<com.lorvilia.mobikul.models.user.ReviewDetailsResponseModel>

    @GET("api/customer/downloadsList")
    fun getDownloadsList(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("pageNumber") pageNumber: Int
    ): Observable<com.lorvilia.mobikul.models.user.DownloadableProductsListResponseModel>

    /** Counts one download of a link and gives the file's URL, name and type. */
    @GET("api/customer/downloadProduct")
    fun downloadProduct(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("hash") hash: String
    ): Observable<com.lorvilia.mobikul.models.user.DownloadProductResponseModel>
    // ---- cart (product page, tiles, cart sheet) ----

    /** Adds qty of the product with its options (params) to the customer's cart or the guest quote. */
    @FormUrlEncoded
    @POST("api/checkout/addToCart")
    fun addToCart(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: String,
        @Field("productId") productId: String,
        @Field("qty") qty: String,
        @Field("params") params: String,
        @Field("relatedProducts") relatedProducts: String,
        @Field("currency") currency: String
    ): Observable<com.lorvilia.mobikul.models.checkout.AddToCartResponseModel>

    /** The cart's items and totals, prices in the asked currency. */
    @GET("api/checkout/cartDetails")
    fun getCartDetails(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("quoteId") quoteId: String,
        @Query("currency") currency: String
    ): Observable<com.lorvilia.mobikul.models.catalog.CartDetailsResponseModel>

    /** itemIds and itemQtys: JSON arrays of the lines and their new quantities. */
    @FormUrlEncoded
    @POST("api/checkout/updateCart")
    fun updateCart(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: String,
        @Field("itemIds") itemIds: String,
        @Field("itemQtys") itemQtys: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    @FormUrlEncoded
    @POST("api/checkout/removeCartItem")
    fun removeCartItem(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: String,
        @Field("itemId") itemId: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** Moves a cart line to the signed-in customer's wish list. */
    @FormUrlEncoded
    @POST("api/checkout/wishlistFromCart")
    fun moveToWishListFromCart(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: String,
        @Field("itemId") itemId: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    @FormUrlEncoded
    @POST("api/checkout/emptyCart")
    fun emptyCart(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** removeCoupon 1 takes the cart's coupon off, 0 applies couponCode. */
    @FormUrlEncoded
    @POST("api/checkout/applyCoupon")
    fun applyOrRemoveCoupon(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: String,
        @Field("couponCode") couponCode: String,
        @Field("removeCoupon") removeCoupon: Int
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    // ---- checkout, shipping step ----

    /** The addresses checkout offers: a customer's saved ones (none for a guest). */
    @GET("api/checkout/addressInfo")
    fun getCheckoutAddressInfo(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("quoteId") quoteId: String
    ): Observable<com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel>

    /** The shipping methods for the address (shippingData: {"address_id": id} or {"address_id": "new", "newAddress": {…}}). */
    @FormUrlEncoded
    @POST("api/checkout/shippingMethods")
    fun getShippingMethods(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: String,
        @Field("currency") currency: String,
        @Field("checkoutMethod") checkoutMethod: String,
        @Field("shippingData") shippingData: String
    ): Observable<com.lorvilia.mobikul.models.checkout.ShippingMethodsModel>

    /** The checkout's custom fields, by the place of checkout they show in. */
    @GET("api/checkout/attributes")
    fun getCheckoutGetAttribute(
        @Query("storeId") storeId: String
    ): Observable<com.lorvilia.mobikul.models.checkout.GetAttributeResponseModel>

    /** Uploads an image put into a checkout rich text field (type: what it shows, e.g. "landmark_pic"). */
    @retrofit2.http.Multipart
    @POST("api/checkout/uploadPic")
    fun uploadPicControllerDAta(
        @Query("type") type: String,
        @retrofit2.http.Part image: okhttp3.MultipartBody.Part
    ): Observable<com.lorvilia.mobikul.models.UploadPicResponse>

    /** Keeps the checkout's custom field values (attributeInfo, a JSON object) of the form moduleName on the cart. */
    @FormUrlEncoded
    @POST("api/checkout/saveData")
    fun checkoutSaveData(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: String,
        @Field("currency") currency: String,
        @Field("width") width: Int,
        @Field("websiteId") websiteId: String,
        @Field("moduleName") moduleName: String,
        @Field("attributeInfo") attributeInfo: org.json.JSONObject
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    /** Asks for the price of a product whose price is hidden; signUp 1 signs up for such prices. */
    @FormUrlEncoded
    @POST("api/catalog/hidePriceRequest")
    fun amastyhideSignUp(
        @Field("storeId") storeId: String,
        @Field("productId") productId: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("comment") comment: String,
        @Field("signUp") signUp: Int,
        @Field("customerToken") customerToken: String
    ): Observable<com.lorvilia.mobikul.models.BaseModel>

    // ---- checkout, payment step: review and payment, placing the order ----

    /**
     * Sets the shipping method picked (its code) on the cart and gives the payment step: the items and
     * totals with shipping, the shipping address and method, and the payment methods.
     */
    @GET("api/checkout/reviewAndPayments")
    fun getReviewsAndPayments(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("quoteId") quoteId: String,
        @Query("currency") currency: String,
        @Query("shippingMethod") shippingMethod: String
    ): Observable<com.lorvilia.mobikul.models.checkout.ReviewsAndPaymentsResponseModel>

    /** Places the order; billingData is the billing address picked ({"address_id": …} as for shipping; null: the shipping address). */
    @FormUrlEncoded
    @POST("api/checkout/placeOrder")
    fun placeOrder(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: String,
        @Field("paymentMethod") paymentMethod: String,
        @Field("billingData") billingData: String?,
        @Field("checkoutMethod") checkoutMethod: String,
        @Field("token") token: String?,
        @Field("os") os: String,
        @Field("deviceName") deviceName: String
    ): Observable<com.lorvilia.mobikul.models.checkout.SaveOrderResponseModel>
}
