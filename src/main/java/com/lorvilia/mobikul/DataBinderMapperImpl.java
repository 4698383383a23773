/*
 * Turns the root view of an inflated layout into the matching data binding object. The lookup is
 * keyed by layout resource id and checked against the view's tag. Two static tables drive it:
 * layoutIds maps each R.layout id to a dense local id from 1 to 177, and LayoutTagIds.tagIds maps
 * each root tag string back to its R.layout id for getLayoutId. getDataBinder resolves the local
 * id and requires a non-null tag. It then picks the binding class in its own switch for ids 1 to
 * 100, or in getDataBinderGroupThree (101 to 150) or getDataBinderGroupFour (151 to 177). Unlisted
 * layouts yield null and a mismatched tag throws.
 */
package com.lorvilia.mobikul;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;

import app.databinding.AccountInfoBinding2;
import app.databinding.AddressBookBinding2;
import app.databinding.AddressBookBinding3;
import app.databinding.AddressFormBinding3;
import app.databinding.AdvancedSearchBinding2;
import app.databinding.ArBinding;
import app.databinding.ArFormBindingImpl;
import app.databinding.BundleOptionDropDownLayoutBinding;
import app.databinding.BundleOptionRadioLayoutBinding;
import app.databinding.CameraOptionsBinding;
import app.databinding.CameraPreviewBinding2;
import app.databinding.CarouselBinding4;
import app.databinding.CarouselBindingImpl;
import app.databinding.CatalogProductListBinding;
import app.databinding.CheckoutAddressBinding;
import app.databinding.CmsPageBinding2;
import app.databinding.CompareProductsBinding;
import app.databinding.ContactUsBinding;
import app.databinding.CustomRadioButtonBinding;
import app.databinding.DashboardHeaderBinding;
import app.databinding.DeliveryChatBinding;
import app.databinding.DeliveryChatMessageBinding;
import app.databinding.DialogEnterQtyBinding;
import app.databinding.DownloadableProductsBinding;
import app.databinding.FragmentCartBottomSheetBinding;
import app.databinding.FragmentCurrencyBottomSheetBinding;
import app.databinding.FragmentDashboardRecentOrdersBinding;
import app.databinding.FragmentDashboardReviewsBinding;
import app.databinding.DeleteAccountDialogBinding;
import app.databinding.FragmentDeliveryboyMakeReviewBinding;
import app.databinding.FragmentEmptyBinding;
import app.databinding.FragmentFilterBottomSheetBinding;
import app.databinding.FragmentForgotPasswordDialogBinding;
import app.databinding.FragmentFullImageDialogBinding;
import app.databinding.AddToCartPopupBinding2;
import app.databinding.OrderInvoicesBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.FragmentLanguageBottomSheetBinding;
import app.databinding.LoginBottomSheetBinding;
import app.databinding.HomeDrawerBinding;
import app.databinding.FragmentNotificationBottomSheetBinding;
import app.databinding.OnBoardBinding2;
import app.databinding.FragmentOrderInvoiceDetailsBottomSheetBinding;
import app.databinding.OrderItemsBindingImpl;
import app.databinding.FragmentOrderShipmentDetailsBottomSheetBinding;
import app.databinding.CheckoutReviewBinding2;
import app.databinding.FragmentProceedCheckoutBottomSheetBinding;
import app.databinding.WishListCommentBinding;
import app.databinding.FragmentProductCreateReviewBottomSheetBinding;
import app.databinding.OptionTableBinding;
import app.databinding.FragmentProductReviewListBinding;
import app.databinding.RefundDetailsBinding;
import app.databinding.OrderDetailsBinding;
import app.databinding.SettingsBottomSheetBinding2;
import app.databinding.OrderDetailsBinding3;
import app.databinding.CheckoutShippingBinding2;
import app.databinding.SignUpFormBindingImpl;
import app.databinding.FragmentSortBottomSheetBinding;
import app.databinding.FragmentSubCategoryBinding;
import app.databinding.FragmentTrackDeliveryBoyBinding;
import app.databinding.TrackingDetailsBinding;
import app.databinding.WebsitesBinding;
import app.databinding.FullScreenImageScrollBinding;
import app.databinding.GuestOrderFormBinding;
import app.databinding.HomeBinding;
import app.databinding.CarouselBinding3;
import app.databinding.ItemAdditionalAddressBinding;
import app.databinding.ItemAssignedDeliveryBoysBinding;
import app.databinding.SwatchItemBinding;
import app.databinding.ItemCartItemListBinding;
import app.databinding.ProductTileBinding6;
import app.databinding.ProductTileBinding6;
import app.databinding.ClearFilterBindingImpl;
import app.databinding.ItemSubCategoryBannerBinding;
import app.databinding.ItemCategoryTitleBinding;
import app.databinding.ItemCheckoutAddressBinding;
import app.databinding.ItemCheckoutAddressBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.ItemCompareProductViewBinding;
import app.databinding.ItemCompareProductsAddToCartBinding;
import app.databinding.AttributeListBinding;
import app.databinding.HtmlTextBinding;
import app.databinding.ItemCriteriaDataBinding;
import app.databinding.FeaturedCategoryBinding2;
import app.databinding.FeaturedCategoryBinding3;
import app.databinding.GroupedProductBindingImpl;
import app.databinding.ItemHomeBannerViewPagerBinding;
import app.databinding.ItemHomeTopBannerViewPagerBinding;
import app.databinding.ProductTileBinding2;
import app.databinding.OptionCheckBinding;
import app.databinding.OptionsItemBinding2;
import app.databinding.ItemMyDownloadableProductsBinding;
import app.databinding.ItemMyOrdersBinding;
import app.databinding.ReviewItemBinding2;
import app.databinding.ItemMyWishListBinding;
import app.databinding.ItemNavDrawerAccountBinding;
import app.databinding.CategoryItemBinding3;
import app.databinding.CmsPageItemBinding;
import app.databinding.CurrencyItemBinding;
import app.databinding.ItemNavDrawerExtrasBinding;
import app.databinding.ItemNavDrawerPreferencesBinding;
import app.databinding.ItemNavDrawerStoresBinding;
import app.databinding.WebsiteItemBinding;
import app.databinding.ItemNotificationListBinding;
import app.databinding.ItemOfferBannersRvBinding;
import app.databinding.ItemOrderInvoiceItemsBinding;
import app.databinding.InvoiceItemBinding3;
import app.databinding.ItemOrderItemsBinding;
import app.databinding.ItemOrderItemsForReviewBinding;
import app.databinding.ItemOrderProductReviewBinding;
import app.databinding.ItemOrderRefundItemBinding;
import app.databinding.CreditMemoItemBinding;
import app.databinding.ItemOrderShipmentItemsBinding;
import app.databinding.ItemOrderShipmentsBinding;
import app.databinding.ItemOrderTotalsBinding;
import app.databinding.PriceDetailsBinding2;
import app.databinding.AdditionalInfoBinding;
import app.databinding.ProductAttachmentBinding;
import app.databinding.ItemProductCreateReviewRatingBinding;
import app.databinding.ProductTileBinding6;
import app.databinding.ImageGalleryItemBinding;
import app.databinding.ItemProductReviewBinding;
import app.databinding.ItemProductSmallImageViewBinding;
import app.databinding.OptionItemBinding2;
import app.databinding.OptionsItemBinding;
import app.databinding.ItemRatingDataBinding;
import app.databinding.ItemRecentSearchesBinding;
import app.databinding.ItemRelatedProductBindingImpl;
import app.databinding.ProductSuggestionBinding;
import app.databinding.SuggestionTagBinding;
import app.databinding.SearchTermBinding;
import app.databinding.ItemSearchViewCategoryBinding;
import app.databinding.TrackingBinding2;
import app.databinding.ItemSubCategoriesBinding;
import app.databinding.ItemSubCategoryBannerBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.CategoriesSectionBinding;
import app.databinding.HtmlContentBinding;
import app.databinding.LabelBinding;
import app.databinding.LayoutAdditionalTextBinding;
import app.databinding.LayoutBoleanBinding;
import app.databinding.DateErrorBinding;
import app.databinding.SpinnerFieldBinding;
import app.databinding.LayoutMediaFileSelectBinding;
import app.databinding.ValueListBinding;
import app.databinding.LayoutMultiselectImageBinding;
import app.databinding.ValueListBinding2;
import app.databinding.FormFieldBinding2;
import app.databinding.LoginAndSignUpBinding;
import app.databinding.MaterialSearchViewBinding;
import app.databinding.MlkitCameraBinding;
import app.databinding.MyOrdersBinding;
import app.databinding.NotificationWebBindingImpl;
import app.databinding.OnBoardingBinding;
import app.databinding.OrderDetailsBinding2;
import app.databinding.OrderPlacedBinding;
import app.databinding.ProductCarouselFirstLayoutBinding;
import app.databinding.ProductCarouselBinding;
import app.databinding.CarouselBinding2;
import app.databinding.CarouselProductBinding;
import app.databinding.ProductDetailsBindingImpl;
import app.databinding.ProgressBinding;
import app.databinding.ProgressBinding2;
import app.databinding.QtyPopupMenuBinding;
import app.databinding.ReviewDetailsBinding2;
import app.databinding.ReviewProgressBinding;
import app.databinding.RichEditorToolbarBinding;
import app.databinding.SearchTermsBinding;
import app.databinding.SubCategoryBinding2;
import app.databinding.SubCategoryBinding3;
import app.databinding.RichTextFieldBinding;
import app.databinding.TextInputWithoutEditorBinding;
import app.databinding.ActivityWebPaymentBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WishListBinding;
import app.databinding.AddRemoveBinding;
import app.databinding.WishListSharingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the 177 layouts listed here: each one has exactly one accepted root tag and one
 * binding class, and a layout id absent from layoutIds is answered with null. All lookup state is
 * static and filled once in static initializers, so an instance holds no state of its own and
 * every instance answers identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 177 in the sorted order of the layout names, with no gaps. 0 is
     * never used because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats
     * anything not above 0 as an unlisted layout. Keeping the ids contiguous matters because the
     * dispatch after the first switch assumes that ids 101 to 150 and 151 to 177 are each fully
     * covered by one group method.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTINFO = 1;
    private static final int LAYOUT_ACTIVITYADDEDITADDRESS = 2;
    private static final int LAYOUT_ACTIVITYADDRESSBOOK = 3;
    private static final int LAYOUT_ACTIVITYADVANCEDSEARCH = 4;
    private static final int LAYOUT_ACTIVITYAR = 5;
    private static final int LAYOUT_ACTIVITYCAMERASEARCH = 6;
    private static final int LAYOUT_ACTIVITYCAMERAWITHIMAGE = 7;
    private static final int LAYOUT_ACTIVITYCATALOG = 8;
    private static final int LAYOUT_ACTIVITYCATEGORY = 9;
    private static final int LAYOUT_ACTIVITYCHECKOUT = 10;
    private static final int LAYOUT_ACTIVITYCMSPAGE = 11;
    private static final int LAYOUT_ACTIVITYCOMPAREPRODUCTS = 12;
    private static final int LAYOUT_ACTIVITYCONTACTUS = 13;
    private static final int LAYOUT_ACTIVITYDASHBOARD = 14;
    private static final int LAYOUT_ACTIVITYDELIVERYCHAT = 15;
    private static final int LAYOUT_ACTIVITYFULLSCREENIMAGESCROLL = 16;
    private static final int LAYOUT_ACTIVITYHOME = 17;
    private static final int LAYOUT_ACTIVITYLOGINANDSIGNUP = 18;
    private static final int LAYOUT_ACTIVITYMEDIAPLAYERWEBVIEW = 19;
    private static final int LAYOUT_ACTIVITYMYDOWNLOADABLEPRODUCTS = 20;
    private static final int LAYOUT_ACTIVITYMYORDERS = 21;
    private static final int LAYOUT_ACTIVITYMYREVIEWLIST = 22;
    private static final int LAYOUT_ACTIVITYMYWISHLIST = 23;
    private static final int LAYOUT_ACTIVITYONBOARDING = 24;
    private static final int LAYOUT_ACTIVITYORDERDETAILS = 25;
    private static final int LAYOUT_ACTIVITYORDERPLACED = 26;
    private static final int LAYOUT_ACTIVITYORDERSANDRETURNS = 27;
    private static final int LAYOUT_ACTIVITYOTHERNOTIFICATION = 28;
    private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 29;
    private static final int LAYOUT_ACTIVITYREVIEWDETAILS = 30;
    private static final int LAYOUT_ACTIVITYSEARCHTERMS = 31;
    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 32;
    private static final int LAYOUT_ACTIVITYSUBCATEGORY = 33;
    private static final int LAYOUT_ACTIVITYWEBPAYMENT = 34;
    private static final int LAYOUT_ACTIVITYWISHLISTSHARING = 35;
    private static final int LAYOUT_BANNERCAROUSELLAYOUT = 36;
    private static final int LAYOUT_BUNDLEOPTIONDROPDOWNLAYOUT = 37;
    private static final int LAYOUT_BUNDLEOPTIONRADIOLAYOUT = 38;
    private static final int LAYOUT_CAMERASIMPLESPINNERITEM = 39;
    private static final int LAYOUT_CATEGORYCAROUSELLAYOUT = 40;
    private static final int LAYOUT_CUSTOMOPTIONARFIELDVIEW = 41;
    private static final int LAYOUT_CUSTOMRADIOBUTTON = 42;
    private static final int LAYOUT_DELIVERYCHATMESSAGE = 43;
    private static final int LAYOUT_DIALOGENTERQTY = 44;
    private static final int LAYOUT_FRAGMENTADDRESSLIST = 45;
    private static final int LAYOUT_FRAGMENTCAMERASEARCHCHOICEDIALOG = 46;
    private static final int LAYOUT_FRAGMENTCARTBOTTOMSHEET = 47;
    private static final int LAYOUT_FRAGMENTCURRENCYBOTTOMSHEET = 48;
    private static final int LAYOUT_FRAGMENTDASHBOARDADDRESSES = 49;
    private static final int LAYOUT_FRAGMENTDASHBOARDRECENTORDERS = 50;
    private static final int LAYOUT_FRAGMENTDASHBOARDREVIEWS = 51;
    private static final int LAYOUT_FRAGMENTDELETEACCOUNTDIALOG = 52;
    private static final int LAYOUT_FRAGMENTDELIVERYBOYMAKEREVIEW = 53;
    private static final int LAYOUT_FRAGMENTEMPTY = 54;
    private static final int LAYOUT_FRAGMENTFILTERBOTTOMSHEET = 55;
    private static final int LAYOUT_FRAGMENTFORGOTPASSWORDDIALOG = 56;
    private static final int LAYOUT_FRAGMENTFULLIMAGEDIALOG = 57;
    private static final int LAYOUT_FRAGMENTHIDESIGNUP = 58;
    private static final int LAYOUT_FRAGMENTINVOICES = 59;
    private static final int LAYOUT_FRAGMENTITEMORDERED = 60;
    private static final int LAYOUT_FRAGMENTLANGUAGEBOTTOMSHEET = 61;
    private static final int LAYOUT_FRAGMENTLOGINBOTTOMSHEET = 62;
    private static final int LAYOUT_FRAGMENTNAVDRAWERSTART = 63;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONBOTTOMSHEET = 64;
    private static final int LAYOUT_FRAGMENTONBOARD = 65;
    private static final int LAYOUT_FRAGMENTORDERINVOICEDETAILSBOTTOMSHEET = 66;
    private static final int LAYOUT_FRAGMENTORDERITEMLISTBOTTOMSHEET = 67;
    private static final int LAYOUT_FRAGMENTORDERSHIPMENTDETAILSBOTTOMSHEET = 68;
    private static final int LAYOUT_FRAGMENTPAYMENTINFO = 69;
    private static final int LAYOUT_FRAGMENTPROCEEDCHECKOUTBOTTOMSHEET = 70;
    private static final int LAYOUT_FRAGMENTPRODUCTCOMMENTBOTTOMSHEET = 71;
    private static final int LAYOUT_FRAGMENTPRODUCTCREATEREVIEWBOTTOMSHEET = 72;
    private static final int LAYOUT_FRAGMENTPRODUCTOPTIONSBOTTOMSHEET = 73;
    private static final int LAYOUT_FRAGMENTPRODUCTREVIEWLIST = 74;
    private static final int LAYOUT_FRAGMENTREFUNDDETAILSBOTTOMSHEET = 75;
    private static final int LAYOUT_FRAGMENTREFUNDS = 76;
    private static final int LAYOUT_FRAGMENTSETTINGSBOTTOMSHEET = 77;
    private static final int LAYOUT_FRAGMENTSHIPMENTS = 78;
    private static final int LAYOUT_FRAGMENTSHIPPINGINFO = 79;
    private static final int LAYOUT_FRAGMENTSIGNUPBOTTOMSHEET = 80;
    private static final int LAYOUT_FRAGMENTSORTBOTTOMSHEET = 81;
    private static final int LAYOUT_FRAGMENTSUBCATEGORY = 82;
    private static final int LAYOUT_FRAGMENTTRACKDELIVERYBOY = 83;
    private static final int LAYOUT_FRAGMENTTRACKSHIPMENTDIALOG = 84;
    private static final int LAYOUT_FRAGMENTWEBSITEBOTTOMSHEET = 85;
    private static final int LAYOUT_IMAGECAROUSELLAYOUT = 86;
    private static final int LAYOUT_ITEMADDITIONALADDRESS = 87;
    private static final int LAYOUT_ITEMASSIGNEDDELIVERYBOYS = 88;
    private static final int LAYOUT_ITEMATTRIBUTESWATCH = 89;
    private static final int LAYOUT_ITEMCARTITEMLIST = 90;
    private static final int LAYOUT_ITEMCATALOGPRODUCTGRID = 91;
    private static final int LAYOUT_ITEMCATALOGPRODUCTLIST = 92;
    private static final int LAYOUT_ITEMCATALOGSELECTEDFILTER = 93;
    private static final int LAYOUT_ITEMCATEGORYBANNERVIEWPAGER = 94;
    private static final int LAYOUT_ITEMCATEGORYTITLE = 95;
    private static final int LAYOUT_ITEMCHECKOUTADDRESS = 96;
    private static final int LAYOUT_ITEMCHECKOUTPAYMENTADDRESS = 97;
    private static final int LAYOUT_ITEMCHECKOUTSHIPPINGMETHOD = 98;
    private static final int LAYOUT_ITEMCOMPAREPRODUCTVIEW = 99;
    /**
     * Local id 100 is the last one the first switch in getDataBinder handles. Every id from 1
     * through this one returns or throws inside that switch, so none of them ever reaches the
     * group arithmetic after it.
     */
    private static final int LAYOUT_ITEMCOMPAREPRODUCTSADDTOCART = 100;
    /**
     * First id of getDataBinderGroupThree: (101 - 1) / 50 = 2, which is the group value that
     * selects that method. This id and the 49 after it, up to 150, are decided only in that
     * method's switch.
     */
    private static final int LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTE = 101;
    private static final int LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTEVALUE = 102;
    private static final int LAYOUT_ITEMCRITERIADATA = 103;
    private static final int LAYOUT_ITEMFEATUREDCATEGORY = 104;
    private static final int LAYOUT_ITEMFEATUREDCATEGORYGRID = 105;
    private static final int LAYOUT_ITEMGROUPEDPRODUCT = 106;
    private static final int LAYOUT_ITEMHOMEBANNERVIEWPAGER = 107;
    private static final int LAYOUT_ITEMHOMETOPBANNERVIEWPAGER = 108;
    private static final int LAYOUT_ITEMHORIZONTALSCROLLERPRODUCTVIEW = 109;
    private static final int LAYOUT_ITEMMULTISELECT = 110;
    private static final int LAYOUT_ITEMMULTISELECTIMAGE = 111;
    private static final int LAYOUT_ITEMMYDOWNLOADABLEPRODUCTS = 112;
    private static final int LAYOUT_ITEMMYORDERS = 113;
    private static final int LAYOUT_ITEMMYREVIEWSLIST = 114;
    private static final int LAYOUT_ITEMMYWISHLIST = 115;
    private static final int LAYOUT_ITEMNAVDRAWERACCOUNT = 116;
    private static final int LAYOUT_ITEMNAVDRAWERCATEGORY = 117;
    private static final int LAYOUT_ITEMNAVDRAWERCMS = 118;
    private static final int LAYOUT_ITEMNAVDRAWERCURRENCIES = 119;
    private static final int LAYOUT_ITEMNAVDRAWEREXTRAS = 120;
    private static final int LAYOUT_ITEMNAVDRAWERPREFERENCES = 121;
    private static final int LAYOUT_ITEMNAVDRAWERSTORES = 122;
    private static final int LAYOUT_ITEMNAVDRAWERWEBSITES = 123;
    private static final int LAYOUT_ITEMNOTIFICATIONLIST = 124;
    private static final int LAYOUT_ITEMOFFERBANNERSRV = 125;
    private static final int LAYOUT_ITEMORDERINVOICEITEMS = 126;
    private static final int LAYOUT_ITEMORDERINVOICES = 127;
    private static final int LAYOUT_ITEMORDERITEMS = 128;
    private static final int LAYOUT_ITEMORDERITEMSFORREVIEW = 129;
    private static final int LAYOUT_ITEMORDERPRODUCTREVIEW = 130;
    private static final int LAYOUT_ITEMORDERREFUNDITEM = 131;
    private static final int LAYOUT_ITEMORDERREFUNDS = 132;
    private static final int LAYOUT_ITEMORDERSHIPMENTITEMS = 133;
    private static final int LAYOUT_ITEMORDERSHIPMENTS = 134;
    private static final int LAYOUT_ITEMORDERTOTALS = 135;
    private static final int LAYOUT_ITEMPRICEDETAILS = 136;
    private static final int LAYOUT_ITEMPRODUCTADDITIONALINFO = 137;
    private static final int LAYOUT_ITEMPRODUCTATTACHMENT = 138;
    private static final int LAYOUT_ITEMPRODUCTCREATEREVIEWRATING = 139;
    private static final int LAYOUT_ITEMPRODUCTGRIDVIEW = 140;
    private static final int LAYOUT_ITEMPRODUCTPAGEVIEWPAGER = 141;
    private static final int LAYOUT_ITEMPRODUCTREVIEW = 142;
    private static final int LAYOUT_ITEMPRODUCTSMALLIMAGEVIEW = 143;
    private static final int LAYOUT_ITEMRADIOIMAGE = 144;
    private static final int LAYOUT_ITEMRADIOVERTICAL = 145;
    private static final int LAYOUT_ITEMRATINGDATA = 146;
    private static final int LAYOUT_ITEMRECENTSEARCHES = 147;
    private static final int LAYOUT_ITEMRELATEDPRODUCT = 148;
    private static final int LAYOUT_ITEMSEARCHSUGGESTIONPRODUCTS = 149;
    /**
     * Last id of group three: (150 - 1) / 50 = 149 / 50 = 2 with integer division. The next id,
     * 151, gives 150 / 50 = 3 and moves to group four.
     */
    private static final int LAYOUT_ITEMSEARCHSUGGESTIONTAGS = 150;
    /**
     * First id sent to getDataBinderGroupFour, which covers 151 through 177. (177 - 1) / 50 = 3 as
     * well, so the whole tail stays in that method. An id of 201 or more would give group 4, which
     * no branch tests, and getDataBinder would fall through to return null.
     */
    private static final int LAYOUT_ITEMSEARCHTERM = 151;
    private static final int LAYOUT_ITEMSEARCHVIEWCATEGORY = 152;
    private static final int LAYOUT_ITEMSHIPMENTTRACKINGDETAILS = 153;
    private static final int LAYOUT_ITEMSUBCATEGORIES = 154;
    private static final int LAYOUT_ITEMSUBCATEGORY = 155;
    private static final int LAYOUT_ITEMSUBCATEGORYBANNER = 156;
    private static final int LAYOUT_ITEMSUBCATEGORYPRODUCTS = 157;
    private static final int LAYOUT_ITEMTIERPRICE = 158;
    private static final int LAYOUT_LAYOUTADDITIONALTEXT = 159;
    private static final int LAYOUT_LAYOUTBOLEAN = 160;
    private static final int LAYOUT_LAYOUTDATESELCTION = 161;
    private static final int LAYOUT_LAYOUTDROPDOWN = 162;
    private static final int LAYOUT_LAYOUTMEDIAFILESELECT = 163;
    private static final int LAYOUT_LAYOUTMULTISELECT = 164;
    private static final int LAYOUT_LAYOUTMULTISELECTIMAGE = 165;
    private static final int LAYOUT_LAYOUTRADIOBTNIMAGE = 166;
    private static final int LAYOUT_LAYOUTTEXT = 167;
    private static final int LAYOUT_MATERIALSEARCHVIEW = 168;
    private static final int LAYOUT_PRODUCTCAROUSELFIRSTLAYOUT = 169;
    private static final int LAYOUT_PRODUCTCAROUSELFOURTHLAYOUT = 170;
    private static final int LAYOUT_PRODUCTCAROUSELSECONDLAYOUT = 171;
    private static final int LAYOUT_PRODUCTCAROUSELTHIRDLAYOUT = 172;
    private static final int LAYOUT_QTYPOPUPMENU = 173;
    private static final int LAYOUT_RICHEDITTEXT = 174;
    private static final int LAYOUT_TEXTINPUTWITHEDITOR = 175;
    private static final int LAYOUT_TEXTINPUTWITHOUTEDITOR = 176;
    /**
     * Highest local id. It equals the initial capacity 177 passed to both lookup tables and the
     * number of entries each of them receives.
     */
    private static final int LAYOUT_WISHLISTPOPUPMENU = 177;

    /**
     * Reverse lookup from a root view's tag string to its R.layout id, read only by getLayoutId.
     * Each key is the layout name written as layout/<name>_0, the same literal that getDataBinder
     * compares the tag against. The two places must therefore stay in step when a layout is added
     * or renamed.
     */
    public static class LayoutTagIds {
        /**
         * HashMap rounds a requested capacity of 177 up to a table of 256, whose resize threshold
         * at the default load factor 0.75 is 192. All 177 entries therefore fit without a rehash,
         * and the figure is a sizing hint, not a limit.
         */
        public static final HashMap<String, Integer> tagIds = new HashMap<>(177);
        static {
            // This block runs once, when LayoutTagIds is first used, which is the first
            // getLayoutId call that passes its null check. Loading the outer class does not run
            // it, so the string table costs nothing until a tag is looked up.
            tagIds.put("layout/activity_account_info_0", R.layout.activity_account_info);
            tagIds.put("layout/activity_add_edit_address_0", R.layout.activity_add_edit_address);
            tagIds.put("layout/activity_address_book_0", R.layout.activity_address_book);
            tagIds.put("layout/activity_advanced_search_0", R.layout.activity_advanced_search);
            tagIds.put("layout/activity_ar_0", R.layout.activity_ar);
            tagIds.put("layout/activity_camera_search_0", R.layout.activity_camera_search);
            tagIds.put("layout/activity_camera_with_image_0", R.layout.activity_camera_with_image);
            tagIds.put("layout/activity_catalog_0", R.layout.activity_catalog);
            tagIds.put("layout/activity_category_0", R.layout.activity_category);
            tagIds.put("layout/activity_checkout_0", R.layout.activity_checkout);
            tagIds.put("layout/activity_cms_page_0", R.layout.activity_cms_page);
            tagIds.put("layout/activity_compare_products_0", R.layout.activity_compare_products);
            tagIds.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            tagIds.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
            tagIds.put("layout/activity_delivery_chat_0", R.layout.activity_delivery_chat);
            tagIds.put("layout/activity_full_screen_image_scroll_0", R.layout.activity_full_screen_image_scroll);
            tagIds.put("layout/activity_home_0", R.layout.activity_home);
            tagIds.put("layout/activity_login_and_sign_up_0", R.layout.activity_login_and_sign_up);
            tagIds.put("layout/activity_media_player_webview_0", R.layout.activity_media_player_webview);
            tagIds.put("layout/activity_my_downloadable_products_0", R.layout.activity_my_downloadable_products);
            tagIds.put("layout/activity_my_orders_0", R.layout.activity_my_orders);
            tagIds.put("layout/activity_my_review_list_0", R.layout.activity_my_review_list);
            tagIds.put("layout/activity_my_wishlist_0", R.layout.activity_my_wishlist);
            tagIds.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
            tagIds.put("layout/activity_order_details_0", R.layout.activity_order_details);
            tagIds.put("layout/activity_order_placed_0", R.layout.activity_order_placed);
            tagIds.put("layout/activity_orders_and_returns_0", R.layout.activity_orders_and_returns);
            tagIds.put("layout/activity_other_notification_0", R.layout.activity_other_notification);
            tagIds.put("layout/activity_product_details_0", R.layout.activity_product_details);
            tagIds.put("layout/activity_review_details_0", R.layout.activity_review_details);
            tagIds.put("layout/activity_search_terms_0", R.layout.activity_search_terms);
            tagIds.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
            tagIds.put("layout/activity_sub_category_0", R.layout.activity_sub_category);
            tagIds.put("layout/activity_web_payment_0", R.layout.activity_web_payment);
            tagIds.put("layout/activity_wish_list_sharing_0", R.layout.activity_wish_list_sharing);
            tagIds.put("layout/banner_carousel_layout_0", R.layout.banner_carousel_layout);
            tagIds.put("layout/bundle_option_drop_down_layout_0", R.layout.bundle_option_drop_down_layout);
            tagIds.put("layout/bundle_option_radio_layout_0", R.layout.bundle_option_radio_layout);
            tagIds.put("layout/camera_simple_spinner_item_0", R.layout.camera_simple_spinner_item);
            tagIds.put("layout/category_carousel_layout_0", R.layout.category_carousel_layout);
            tagIds.put("layout/custom_option_ar_field_view_0", R.layout.custom_option_ar_field_view);
            tagIds.put("layout/custom_radio_button_0", R.layout.custom_radio_button);
            tagIds.put("layout/delivery_chat_message_0", R.layout.delivery_chat_message);
            tagIds.put("layout/dialog_enter_qty_0", R.layout.dialog_enter_qty);
            tagIds.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
            tagIds.put("layout/fragment_camera_search_choice_dialog_0", R.layout.fragment_camera_search_choice_dialog);
            tagIds.put("layout/fragment_cart_bottom_sheet_0", R.layout.fragment_cart_bottom_sheet);
            tagIds.put("layout/fragment_currency_bottom_sheet_0", R.layout.fragment_currency_bottom_sheet);
            tagIds.put("layout/fragment_dashboard_addresses_0", R.layout.fragment_dashboard_addresses);
            tagIds.put("layout/fragment_dashboard_recent_orders_0", R.layout.fragment_dashboard_recent_orders);
            tagIds.put("layout/fragment_dashboard_reviews_0", R.layout.fragment_dashboard_reviews);
            tagIds.put("layout/fragment_delete_account_dialog_0", R.layout.fragment_delete_account_dialog);
            tagIds.put("layout/fragment_deliveryboy_make_review_0", R.layout.fragment_deliveryboy_make_review);
            tagIds.put("layout/fragment_empty_0", R.layout.fragment_empty);
            tagIds.put("layout/fragment_filter_bottom_sheet_0", R.layout.fragment_filter_bottom_sheet);
            tagIds.put("layout/fragment_forgot_password_dialog_0", R.layout.fragment_forgot_password_dialog);
            tagIds.put("layout/fragment_full_image_dialog_0", R.layout.fragment_full_image_dialog);
            tagIds.put("layout/fragment_hide_signup_0", R.layout.fragment_hide_signup);
            tagIds.put("layout/fragment_invoices_0", R.layout.fragment_invoices);
            tagIds.put("layout/fragment_item_ordered_0", R.layout.fragment_item_ordered);
            tagIds.put("layout/fragment_language_bottom_sheet_0", R.layout.fragment_language_bottom_sheet);
            tagIds.put("layout/fragment_login_bottom_sheet_0", R.layout.fragment_login_bottom_sheet);
            tagIds.put("layout/fragment_nav_drawer_start_0", R.layout.fragment_nav_drawer_start);
            tagIds.put("layout/fragment_notification_bottom_sheet_0", R.layout.fragment_notification_bottom_sheet);
            tagIds.put("layout/fragment_on_board_0", R.layout.fragment_on_board);
            tagIds.put("layout/fragment_order_invoice_details_bottom_sheet_0", R.layout.fragment_order_invoice_details_bottom_sheet);
            tagIds.put("layout/fragment_order_item_list_bottom_sheet_0", R.layout.fragment_order_item_list_bottom_sheet);
            tagIds.put("layout/fragment_order_shipment_details_bottom_sheet_0", R.layout.fragment_order_shipment_details_bottom_sheet);
            tagIds.put("layout/fragment_payment_info_0", R.layout.fragment_payment_info);
            tagIds.put("layout/fragment_proceed_checkout_bottom_sheet_0", R.layout.fragment_proceed_checkout_bottom_sheet);
            tagIds.put("layout/fragment_product_comment_bottom_sheet_0", R.layout.fragment_product_comment_bottom_sheet);
            tagIds.put("layout/fragment_product_create_review_bottom_sheet_0", R.layout.fragment_product_create_review_bottom_sheet);
            tagIds.put("layout/fragment_product_options_bottom_sheet_0", R.layout.fragment_product_options_bottom_sheet);
            tagIds.put("layout/fragment_product_review_list_0", R.layout.fragment_product_review_list);
            tagIds.put("layout/fragment_refund_details_bottom_sheet_0", R.layout.fragment_refund_details_bottom_sheet);
            tagIds.put("layout/fragment_refunds_0", R.layout.fragment_refunds);
            tagIds.put("layout/fragment_settings_bottom_sheet_0", R.layout.fragment_settings_bottom_sheet);
            tagIds.put("layout/fragment_shipments_0", R.layout.fragment_shipments);
            tagIds.put("layout/fragment_shipping_info_0", R.layout.fragment_shipping_info);
            tagIds.put("layout/fragment_signup_bottom_sheet_0", R.layout.fragment_signup_bottom_sheet);
            tagIds.put("layout/fragment_sort_bottom_sheet_0", R.layout.fragment_sort_bottom_sheet);
            tagIds.put("layout/fragment_sub_category_0", R.layout.fragment_sub_category);
            tagIds.put("layout/fragment_track_delivery_boy_0", R.layout.fragment_track_delivery_boy);
            tagIds.put("layout/fragment_track_shipment_dialog_0", R.layout.fragment_track_shipment_dialog);
            tagIds.put("layout/fragment_website_bottom_sheet_0", R.layout.fragment_website_bottom_sheet);
            tagIds.put("layout/image_carousel_layout_0", R.layout.image_carousel_layout);
            tagIds.put("layout/item_additional_address_0", R.layout.item_additional_address);
            tagIds.put("layout/item_assigned_delivery_boys_0", R.layout.item_assigned_delivery_boys);
            tagIds.put("layout/item_attribute_swatch_0", R.layout.item_attribute_swatch);
            tagIds.put("layout/item_cart_item_list_0", R.layout.item_cart_item_list);
            tagIds.put("layout/item_catalog_product_grid_0", R.layout.item_catalog_product_grid);
            tagIds.put("layout/item_catalog_product_list_0", R.layout.item_catalog_product_list);
            tagIds.put("layout/item_catalog_selected_filter_0", R.layout.item_catalog_selected_filter);
            tagIds.put("layout/item_category_banner_view_pager_0", R.layout.item_category_banner_view_pager);
            tagIds.put("layout/item_category_title_0", R.layout.item_category_title);
            tagIds.put("layout/item_checkout_address_0", R.layout.item_checkout_address);
            tagIds.put("layout/item_checkout_payment_address_0", R.layout.item_checkout_payment_address);
            tagIds.put("layout/item_checkout_shipping_method_0", R.layout.item_checkout_shipping_method);
            tagIds.put("layout/item_compare_product_view_0", R.layout.item_compare_product_view);
            tagIds.put("layout/item_compare_products_add_to_cart_0", R.layout.item_compare_products_add_to_cart);
            tagIds.put("layout/item_compare_products_attribute_0", R.layout.item_compare_products_attribute);
            tagIds.put("layout/item_compare_products_attribute_value_0", R.layout.item_compare_products_attribute_value);
            tagIds.put("layout/item_criteria_data_0", R.layout.item_criteria_data);
            tagIds.put("layout/item_featured_category_0", R.layout.item_featured_category);
            tagIds.put("layout/item_featured_category_grid_0", R.layout.item_featured_category_grid);
            tagIds.put("layout/item_grouped_product_0", R.layout.item_grouped_product);
            tagIds.put("layout/item_home_banner_view_pager_0", R.layout.item_home_banner_view_pager);
            tagIds.put("layout/item_home_top_banner_view_pager_0", R.layout.item_home_top_banner_view_pager);
            tagIds.put("layout/item_horizontal_scroller_product_view_0", R.layout.item_horizontal_scroller_product_view);
            tagIds.put("layout/item_multiselect_0", R.layout.item_multiselect);
            tagIds.put("layout/item_multiselect_image_0", R.layout.item_multiselect_image);
            tagIds.put("layout/item_my_downloadable_products_0", R.layout.item_my_downloadable_products);
            tagIds.put("layout/item_my_orders_0", R.layout.item_my_orders);
            tagIds.put("layout/item_my_reviews_list_0", R.layout.item_my_reviews_list);
            tagIds.put("layout/item_my_wish_list_0", R.layout.item_my_wish_list);
            tagIds.put("layout/item_nav_drawer_account_0", R.layout.item_nav_drawer_account);
            tagIds.put("layout/item_nav_drawer_category_0", R.layout.item_nav_drawer_category);
            tagIds.put("layout/item_nav_drawer_cms_0", R.layout.item_nav_drawer_cms);
            tagIds.put("layout/item_nav_drawer_currencies_0", R.layout.item_nav_drawer_currencies);
            tagIds.put("layout/item_nav_drawer_extras_0", R.layout.item_nav_drawer_extras);
            tagIds.put("layout/item_nav_drawer_preferences_0", R.layout.item_nav_drawer_preferences);
            tagIds.put("layout/item_nav_drawer_stores_0", R.layout.item_nav_drawer_stores);
            tagIds.put("layout/item_nav_drawer_websites_0", R.layout.item_nav_drawer_websites);
            tagIds.put("layout/item_notification_list_0", R.layout.item_notification_list);
            tagIds.put("layout/item_offer_banners_rv_0", R.layout.item_offer_banners_rv);
            tagIds.put("layout/item_order_invoice_items_0", R.layout.item_order_invoice_items);
            tagIds.put("layout/item_order_invoices_0", R.layout.item_order_invoices);
            tagIds.put("layout/item_order_items_0", R.layout.item_order_items);
            tagIds.put("layout/item_order_items_for_review_0", R.layout.item_order_items_for_review);
            tagIds.put("layout/item_order_product_review_0", R.layout.item_order_product_review);
            tagIds.put("layout/item_order_refund_item_0", R.layout.item_order_refund_item);
            tagIds.put("layout/item_order_refunds_0", R.layout.item_order_refunds);
            tagIds.put("layout/item_order_shipment_items_0", R.layout.item_order_shipment_items);
            tagIds.put("layout/item_order_shipments_0", R.layout.item_order_shipments);
            tagIds.put("layout/item_order_totals_0", R.layout.item_order_totals);
            tagIds.put("layout/item_price_details_0", R.layout.item_price_details);
            tagIds.put("layout/item_product_additional_info_0", R.layout.item_product_additional_info);
            tagIds.put("layout/item_product_attachment_0", R.layout.item_product_attachment);
            tagIds.put("layout/item_product_create_review_rating_0", R.layout.item_product_create_review_rating);
            tagIds.put("layout/item_product_grid_view_0", R.layout.item_product_grid_view);
            tagIds.put("layout/item_product_page_view_pager_0", R.layout.item_product_page_view_pager);
            tagIds.put("layout/item_product_review_0", R.layout.item_product_review);
            tagIds.put("layout/item_product_small_image_view_0", R.layout.item_product_small_image_view);
            tagIds.put("layout/item_radio_image_0", R.layout.item_radio_image);
            tagIds.put("layout/item_radio_vertical_0", R.layout.item_radio_vertical);
            tagIds.put("layout/item_rating_data_0", R.layout.item_rating_data);
            tagIds.put("layout/item_recent_searches_0", R.layout.item_recent_searches);
            tagIds.put("layout/item_related_product_0", R.layout.item_related_product);
            tagIds.put("layout/item_search_suggestion_products_0", R.layout.item_search_suggestion_products);
            tagIds.put("layout/item_search_suggestion_tags_0", R.layout.item_search_suggestion_tags);
            tagIds.put("layout/item_search_term_0", R.layout.item_search_term);
            tagIds.put("layout/item_search_view_category_0", R.layout.item_search_view_category);
            tagIds.put("layout/item_shipment_tracking_details_0", R.layout.item_shipment_tracking_details);
            tagIds.put("layout/item_sub_categories_0", R.layout.item_sub_categories);
            tagIds.put("layout/item_sub_category_0", R.layout.item_sub_category);
            tagIds.put("layout/item_sub_category_banner_0", R.layout.item_sub_category_banner);
            tagIds.put("layout/item_sub_category_products_0", R.layout.item_sub_category_products);
            tagIds.put("layout/item_tier_price_0", R.layout.item_tier_price);
            tagIds.put("layout/layout_additional_text_0", R.layout.layout_additional_text);
            tagIds.put("layout/layout_bolean_0", R.layout.layout_bolean);
            tagIds.put("layout/layout_date_selction_0", R.layout.layout_date_selction);
            tagIds.put("layout/layout_dropdown_0", R.layout.layout_dropdown);
            tagIds.put("layout/layout_media_file_select_0", R.layout.layout_media_file_select);
            tagIds.put("layout/layout_multiselect_0", R.layout.layout_multiselect);
            tagIds.put("layout/layout_multiselect_image_0", R.layout.layout_multiselect_image);
            tagIds.put("layout/layout_radio_btn_image_0", R.layout.layout_radio_btn_image);
            tagIds.put("layout/layout_text_0", R.layout.layout_text);
            tagIds.put("layout/material_search_view_0", R.layout.material_search_view);
            tagIds.put("layout/product_carousel_first_layout_0", R.layout.product_carousel_first_layout);
            tagIds.put("layout/product_carousel_fourth_layout_0", R.layout.product_carousel_fourth_layout);
            tagIds.put("layout/product_carousel_second_layout_0", R.layout.product_carousel_second_layout);
            tagIds.put("layout/product_carousel_third_layout_0", R.layout.product_carousel_third_layout);
            tagIds.put("layout/qty_popup_menu_0", R.layout.qty_popup_menu);
            tagIds.put("layout/rich_edit_text_0", R.layout.rich_edit_text);
            tagIds.put("layout/text_input_with_editor_0", R.layout.text_input_with_editor);
            tagIds.put("layout/text_input_without_editor_0", R.layout.text_input_without_editor);
            // Keys are exact strings: a tag that differs in any character, for example one with a
            // suffix other than _0, is not found, and getLayoutId returns 0 for it.
            tagIds.put("layout/wish_list_popup_menu_0", R.layout.wish_list_popup_menu);
        }
    }
    /**
     * Forward lookup from an R.layout id to a local id; it is the first step of both getDataBinder
     * overloads. SparseIntArray keeps its int keys sorted and finds them by binary search without
     * boxing them, and a key that was never put reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(177);

    static {
        // Filled in the outer class's static initializer, so the table is complete before any
        // getDataBinder call can run. Each R.layout id appears once here; putting the same key
        // twice would keep only the later local id.
        layoutIds.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
        layoutIds.put(R.layout.activity_add_edit_address, LAYOUT_ACTIVITYADDEDITADDRESS);
        layoutIds.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
        layoutIds.put(R.layout.activity_advanced_search, LAYOUT_ACTIVITYADVANCEDSEARCH);
        layoutIds.put(R.layout.activity_ar, LAYOUT_ACTIVITYAR);
        layoutIds.put(R.layout.activity_camera_search, LAYOUT_ACTIVITYCAMERASEARCH);
        layoutIds.put(R.layout.activity_camera_with_image, LAYOUT_ACTIVITYCAMERAWITHIMAGE);
        layoutIds.put(R.layout.activity_catalog, LAYOUT_ACTIVITYCATALOG);
        layoutIds.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
        layoutIds.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
        layoutIds.put(R.layout.activity_cms_page, LAYOUT_ACTIVITYCMSPAGE);
        layoutIds.put(R.layout.activity_compare_products, LAYOUT_ACTIVITYCOMPAREPRODUCTS);
        layoutIds.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
        layoutIds.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        layoutIds.put(R.layout.activity_delivery_chat, LAYOUT_ACTIVITYDELIVERYCHAT);
        layoutIds.put(R.layout.activity_full_screen_image_scroll, LAYOUT_ACTIVITYFULLSCREENIMAGESCROLL);
        layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        layoutIds.put(R.layout.activity_login_and_sign_up, LAYOUT_ACTIVITYLOGINANDSIGNUP);
        layoutIds.put(R.layout.activity_media_player_webview, LAYOUT_ACTIVITYMEDIAPLAYERWEBVIEW);
        layoutIds.put(R.layout.activity_my_downloadable_products, LAYOUT_ACTIVITYMYDOWNLOADABLEPRODUCTS);
        layoutIds.put(R.layout.activity_my_orders, LAYOUT_ACTIVITYMYORDERS);
        layoutIds.put(R.layout.activity_my_review_list, LAYOUT_ACTIVITYMYREVIEWLIST);
        layoutIds.put(R.layout.activity_my_wishlist, LAYOUT_ACTIVITYMYWISHLIST);
        layoutIds.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
        layoutIds.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
        layoutIds.put(R.layout.activity_order_placed, LAYOUT_ACTIVITYORDERPLACED);
        layoutIds.put(R.layout.activity_orders_and_returns, LAYOUT_ACTIVITYORDERSANDRETURNS);
        layoutIds.put(R.layout.activity_other_notification, LAYOUT_ACTIVITYOTHERNOTIFICATION);
        layoutIds.put(R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
        layoutIds.put(R.layout.activity_review_details, LAYOUT_ACTIVITYREVIEWDETAILS);
        layoutIds.put(R.layout.activity_search_terms, LAYOUT_ACTIVITYSEARCHTERMS);
        layoutIds.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        layoutIds.put(R.layout.activity_sub_category, LAYOUT_ACTIVITYSUBCATEGORY);
        layoutIds.put(R.layout.activity_web_payment, LAYOUT_ACTIVITYWEBPAYMENT);
        layoutIds.put(R.layout.activity_wish_list_sharing, LAYOUT_ACTIVITYWISHLISTSHARING);
        layoutIds.put(R.layout.banner_carousel_layout, LAYOUT_BANNERCAROUSELLAYOUT);
        layoutIds.put(R.layout.bundle_option_drop_down_layout, LAYOUT_BUNDLEOPTIONDROPDOWNLAYOUT);
        layoutIds.put(R.layout.bundle_option_radio_layout, LAYOUT_BUNDLEOPTIONRADIOLAYOUT);
        layoutIds.put(R.layout.camera_simple_spinner_item, LAYOUT_CAMERASIMPLESPINNERITEM);
        layoutIds.put(R.layout.category_carousel_layout, LAYOUT_CATEGORYCAROUSELLAYOUT);
        layoutIds.put(R.layout.custom_option_ar_field_view, LAYOUT_CUSTOMOPTIONARFIELDVIEW);
        layoutIds.put(R.layout.custom_radio_button, LAYOUT_CUSTOMRADIOBUTTON);
        layoutIds.put(R.layout.delivery_chat_message, LAYOUT_DELIVERYCHATMESSAGE);
        layoutIds.put(R.layout.dialog_enter_qty, LAYOUT_DIALOGENTERQTY);
        layoutIds.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
        layoutIds.put(R.layout.fragment_camera_search_choice_dialog, LAYOUT_FRAGMENTCAMERASEARCHCHOICEDIALOG);
        layoutIds.put(R.layout.fragment_cart_bottom_sheet, LAYOUT_FRAGMENTCARTBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_currency_bottom_sheet, LAYOUT_FRAGMENTCURRENCYBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_dashboard_addresses, LAYOUT_FRAGMENTDASHBOARDADDRESSES);
        layoutIds.put(R.layout.fragment_dashboard_recent_orders, LAYOUT_FRAGMENTDASHBOARDRECENTORDERS);
        layoutIds.put(R.layout.fragment_dashboard_reviews, LAYOUT_FRAGMENTDASHBOARDREVIEWS);
        layoutIds.put(R.layout.fragment_delete_account_dialog, LAYOUT_FRAGMENTDELETEACCOUNTDIALOG);
        layoutIds.put(R.layout.fragment_deliveryboy_make_review, LAYOUT_FRAGMENTDELIVERYBOYMAKEREVIEW);
        layoutIds.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
        layoutIds.put(R.layout.fragment_filter_bottom_sheet, LAYOUT_FRAGMENTFILTERBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_forgot_password_dialog, LAYOUT_FRAGMENTFORGOTPASSWORDDIALOG);
        layoutIds.put(R.layout.fragment_full_image_dialog, LAYOUT_FRAGMENTFULLIMAGEDIALOG);
        layoutIds.put(R.layout.fragment_hide_signup, LAYOUT_FRAGMENTHIDESIGNUP);
        layoutIds.put(R.layout.fragment_invoices, LAYOUT_FRAGMENTINVOICES);
        layoutIds.put(R.layout.fragment_item_ordered, LAYOUT_FRAGMENTITEMORDERED);
        layoutIds.put(R.layout.fragment_language_bottom_sheet, LAYOUT_FRAGMENTLANGUAGEBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_login_bottom_sheet, LAYOUT_FRAGMENTLOGINBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_nav_drawer_start, LAYOUT_FRAGMENTNAVDRAWERSTART);
        layoutIds.put(R.layout.fragment_notification_bottom_sheet, LAYOUT_FRAGMENTNOTIFICATIONBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_on_board, LAYOUT_FRAGMENTONBOARD);
        layoutIds.put(R.layout.fragment_order_invoice_details_bottom_sheet, LAYOUT_FRAGMENTORDERINVOICEDETAILSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_order_item_list_bottom_sheet, LAYOUT_FRAGMENTORDERITEMLISTBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_order_shipment_details_bottom_sheet, LAYOUT_FRAGMENTORDERSHIPMENTDETAILSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_payment_info, LAYOUT_FRAGMENTPAYMENTINFO);
        layoutIds.put(R.layout.fragment_proceed_checkout_bottom_sheet, LAYOUT_FRAGMENTPROCEEDCHECKOUTBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_product_comment_bottom_sheet, LAYOUT_FRAGMENTPRODUCTCOMMENTBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_product_create_review_bottom_sheet, LAYOUT_FRAGMENTPRODUCTCREATEREVIEWBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_product_options_bottom_sheet, LAYOUT_FRAGMENTPRODUCTOPTIONSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_product_review_list, LAYOUT_FRAGMENTPRODUCTREVIEWLIST);
        layoutIds.put(R.layout.fragment_refund_details_bottom_sheet, LAYOUT_FRAGMENTREFUNDDETAILSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_refunds, LAYOUT_FRAGMENTREFUNDS);
        layoutIds.put(R.layout.fragment_settings_bottom_sheet, LAYOUT_FRAGMENTSETTINGSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_shipments, LAYOUT_FRAGMENTSHIPMENTS);
        layoutIds.put(R.layout.fragment_shipping_info, LAYOUT_FRAGMENTSHIPPINGINFO);
        layoutIds.put(R.layout.fragment_signup_bottom_sheet, LAYOUT_FRAGMENTSIGNUPBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_sort_bottom_sheet, LAYOUT_FRAGMENTSORTBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_sub_category, LAYOUT_FRAGMENTSUBCATEGORY);
        layoutIds.put(R.layout.fragment_track_delivery_boy, LAYOUT_FRAGMENTTRACKDELIVERYBOY);
        layoutIds.put(R.layout.fragment_track_shipment_dialog, LAYOUT_FRAGMENTTRACKSHIPMENTDIALOG);
        layoutIds.put(R.layout.fragment_website_bottom_sheet, LAYOUT_FRAGMENTWEBSITEBOTTOMSHEET);
        layoutIds.put(R.layout.image_carousel_layout, LAYOUT_IMAGECAROUSELLAYOUT);
        layoutIds.put(R.layout.item_additional_address, LAYOUT_ITEMADDITIONALADDRESS);
        layoutIds.put(R.layout.item_assigned_delivery_boys, LAYOUT_ITEMASSIGNEDDELIVERYBOYS);
        layoutIds.put(R.layout.item_attribute_swatch, LAYOUT_ITEMATTRIBUTESWATCH);
        layoutIds.put(R.layout.item_cart_item_list, LAYOUT_ITEMCARTITEMLIST);
        layoutIds.put(R.layout.item_catalog_product_grid, LAYOUT_ITEMCATALOGPRODUCTGRID);
        layoutIds.put(R.layout.item_catalog_product_list, LAYOUT_ITEMCATALOGPRODUCTLIST);
        layoutIds.put(R.layout.item_catalog_selected_filter, LAYOUT_ITEMCATALOGSELECTEDFILTER);
        layoutIds.put(R.layout.item_category_banner_view_pager, LAYOUT_ITEMCATEGORYBANNERVIEWPAGER);
        layoutIds.put(R.layout.item_category_title, LAYOUT_ITEMCATEGORYTITLE);
        layoutIds.put(R.layout.item_checkout_address, LAYOUT_ITEMCHECKOUTADDRESS);
        layoutIds.put(R.layout.item_checkout_payment_address, LAYOUT_ITEMCHECKOUTPAYMENTADDRESS);
        layoutIds.put(R.layout.item_checkout_shipping_method, LAYOUT_ITEMCHECKOUTSHIPPINGMETHOD);
        layoutIds.put(R.layout.item_compare_product_view, LAYOUT_ITEMCOMPAREPRODUCTVIEW);
        layoutIds.put(R.layout.item_compare_products_add_to_cart, LAYOUT_ITEMCOMPAREPRODUCTSADDTOCART);
        layoutIds.put(R.layout.item_compare_products_attribute, LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTE);
        layoutIds.put(R.layout.item_compare_products_attribute_value, LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTEVALUE);
        layoutIds.put(R.layout.item_criteria_data, LAYOUT_ITEMCRITERIADATA);
        layoutIds.put(R.layout.item_featured_category, LAYOUT_ITEMFEATUREDCATEGORY);
        layoutIds.put(R.layout.item_featured_category_grid, LAYOUT_ITEMFEATUREDCATEGORYGRID);
        layoutIds.put(R.layout.item_grouped_product, LAYOUT_ITEMGROUPEDPRODUCT);
        layoutIds.put(R.layout.item_home_banner_view_pager, LAYOUT_ITEMHOMEBANNERVIEWPAGER);
        layoutIds.put(R.layout.item_home_top_banner_view_pager, LAYOUT_ITEMHOMETOPBANNERVIEWPAGER);
        layoutIds.put(R.layout.item_horizontal_scroller_product_view, LAYOUT_ITEMHORIZONTALSCROLLERPRODUCTVIEW);
        layoutIds.put(R.layout.item_multiselect, LAYOUT_ITEMMULTISELECT);
        layoutIds.put(R.layout.item_multiselect_image, LAYOUT_ITEMMULTISELECTIMAGE);
        layoutIds.put(R.layout.item_my_downloadable_products, LAYOUT_ITEMMYDOWNLOADABLEPRODUCTS);
        layoutIds.put(R.layout.item_my_orders, LAYOUT_ITEMMYORDERS);
        layoutIds.put(R.layout.item_my_reviews_list, LAYOUT_ITEMMYREVIEWSLIST);
        layoutIds.put(R.layout.item_my_wish_list, LAYOUT_ITEMMYWISHLIST);
        layoutIds.put(R.layout.item_nav_drawer_account, LAYOUT_ITEMNAVDRAWERACCOUNT);
        layoutIds.put(R.layout.item_nav_drawer_category, LAYOUT_ITEMNAVDRAWERCATEGORY);
        layoutIds.put(R.layout.item_nav_drawer_cms, LAYOUT_ITEMNAVDRAWERCMS);
        layoutIds.put(R.layout.item_nav_drawer_currencies, LAYOUT_ITEMNAVDRAWERCURRENCIES);
        layoutIds.put(R.layout.item_nav_drawer_extras, LAYOUT_ITEMNAVDRAWEREXTRAS);
        layoutIds.put(R.layout.item_nav_drawer_preferences, LAYOUT_ITEMNAVDRAWERPREFERENCES);
        layoutIds.put(R.layout.item_nav_drawer_stores, LAYOUT_ITEMNAVDRAWERSTORES);
        layoutIds.put(R.layout.item_nav_drawer_websites, LAYOUT_ITEMNAVDRAWERWEBSITES);
        layoutIds.put(R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
        layoutIds.put(R.layout.item_offer_banners_rv, LAYOUT_ITEMOFFERBANNERSRV);
        layoutIds.put(R.layout.item_order_invoice_items, LAYOUT_ITEMORDERINVOICEITEMS);
        layoutIds.put(R.layout.item_order_invoices, LAYOUT_ITEMORDERINVOICES);
        layoutIds.put(R.layout.item_order_items, LAYOUT_ITEMORDERITEMS);
        layoutIds.put(R.layout.item_order_items_for_review, LAYOUT_ITEMORDERITEMSFORREVIEW);
        layoutIds.put(R.layout.item_order_product_review, LAYOUT_ITEMORDERPRODUCTREVIEW);
        layoutIds.put(R.layout.item_order_refund_item, LAYOUT_ITEMORDERREFUNDITEM);
        layoutIds.put(R.layout.item_order_refunds, LAYOUT_ITEMORDERREFUNDS);
        layoutIds.put(R.layout.item_order_shipment_items, LAYOUT_ITEMORDERSHIPMENTITEMS);
        layoutIds.put(R.layout.item_order_shipments, LAYOUT_ITEMORDERSHIPMENTS);
        layoutIds.put(R.layout.item_order_totals, LAYOUT_ITEMORDERTOTALS);
        layoutIds.put(R.layout.item_price_details, LAYOUT_ITEMPRICEDETAILS);
        layoutIds.put(R.layout.item_product_additional_info, LAYOUT_ITEMPRODUCTADDITIONALINFO);
        layoutIds.put(R.layout.item_product_attachment, LAYOUT_ITEMPRODUCTATTACHMENT);
        layoutIds.put(R.layout.item_product_create_review_rating, LAYOUT_ITEMPRODUCTCREATEREVIEWRATING);
        layoutIds.put(R.layout.item_product_grid_view, LAYOUT_ITEMPRODUCTGRIDVIEW);
        layoutIds.put(R.layout.item_product_page_view_pager, LAYOUT_ITEMPRODUCTPAGEVIEWPAGER);
        layoutIds.put(R.layout.item_product_review, LAYOUT_ITEMPRODUCTREVIEW);
        layoutIds.put(R.layout.item_product_small_image_view, LAYOUT_ITEMPRODUCTSMALLIMAGEVIEW);
        layoutIds.put(R.layout.item_radio_image, LAYOUT_ITEMRADIOIMAGE);
        layoutIds.put(R.layout.item_radio_vertical, LAYOUT_ITEMRADIOVERTICAL);
        layoutIds.put(R.layout.item_rating_data, LAYOUT_ITEMRATINGDATA);
        layoutIds.put(R.layout.item_recent_searches, LAYOUT_ITEMRECENTSEARCHES);
        layoutIds.put(R.layout.item_related_product, LAYOUT_ITEMRELATEDPRODUCT);
        layoutIds.put(R.layout.item_search_suggestion_products, LAYOUT_ITEMSEARCHSUGGESTIONPRODUCTS);
        layoutIds.put(R.layout.item_search_suggestion_tags, LAYOUT_ITEMSEARCHSUGGESTIONTAGS);
        layoutIds.put(R.layout.item_search_term, LAYOUT_ITEMSEARCHTERM);
        layoutIds.put(R.layout.item_search_view_category, LAYOUT_ITEMSEARCHVIEWCATEGORY);
        layoutIds.put(R.layout.item_shipment_tracking_details, LAYOUT_ITEMSHIPMENTTRACKINGDETAILS);
        layoutIds.put(R.layout.item_sub_categories, LAYOUT_ITEMSUBCATEGORIES);
        layoutIds.put(R.layout.item_sub_category, LAYOUT_ITEMSUBCATEGORY);
        layoutIds.put(R.layout.item_sub_category_banner, LAYOUT_ITEMSUBCATEGORYBANNER);
        layoutIds.put(R.layout.item_sub_category_products, LAYOUT_ITEMSUBCATEGORYPRODUCTS);
        layoutIds.put(R.layout.item_tier_price, LAYOUT_ITEMTIERPRICE);
        layoutIds.put(R.layout.layout_additional_text, LAYOUT_LAYOUTADDITIONALTEXT);
        layoutIds.put(R.layout.layout_bolean, LAYOUT_LAYOUTBOLEAN);
        layoutIds.put(R.layout.layout_date_selction, LAYOUT_LAYOUTDATESELCTION);
        layoutIds.put(R.layout.layout_dropdown, LAYOUT_LAYOUTDROPDOWN);
        layoutIds.put(R.layout.layout_media_file_select, LAYOUT_LAYOUTMEDIAFILESELECT);
        layoutIds.put(R.layout.layout_multiselect, LAYOUT_LAYOUTMULTISELECT);
        layoutIds.put(R.layout.layout_multiselect_image, LAYOUT_LAYOUTMULTISELECTIMAGE);
        layoutIds.put(R.layout.layout_radio_btn_image, LAYOUT_LAYOUTRADIOBTNIMAGE);
        layoutIds.put(R.layout.layout_text, LAYOUT_LAYOUTTEXT);
        layoutIds.put(R.layout.material_search_view, LAYOUT_MATERIALSEARCHVIEW);
        layoutIds.put(R.layout.product_carousel_first_layout, LAYOUT_PRODUCTCAROUSELFIRSTLAYOUT);
        layoutIds.put(R.layout.product_carousel_fourth_layout, LAYOUT_PRODUCTCAROUSELFOURTHLAYOUT);
        layoutIds.put(R.layout.product_carousel_second_layout, LAYOUT_PRODUCTCAROUSELSECONDLAYOUT);
        layoutIds.put(R.layout.product_carousel_third_layout, LAYOUT_PRODUCTCAROUSELTHIRDLAYOUT);
        layoutIds.put(R.layout.qty_popup_menu, LAYOUT_QTYPOPUPMENU);
        layoutIds.put(R.layout.rich_edit_text, LAYOUT_RICHEDITTEXT);
        layoutIds.put(R.layout.text_input_with_editor, LAYOUT_TEXTINPUTWITHEDITOR);
        layoutIds.put(R.layout.text_input_without_editor, LAYOUT_TEXTINPUTWITHOUTEDITOR);
        // Last mapping. Across this block the values cover 1 to 177 with no repeats, which is what
        // lets the switch dispatch reach exactly one case for each listed layout.
        layoutIds.put(R.layout.wish_list_popup_menu, LAYOUT_WISHLISTPOPUPMENU);
    }

    /**
     * Lists the mappers this one relies on: a single androidx base-adapters mapper, in a list
     * built fresh on each call with capacity 1 for its one element.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Any layout id missing from layoutIds gets null from this class, so bindings for layouts
        // outside the 177 listed here have to come from a mapper such as this dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. It looks up the local id, requires the view to
     * carry a tag, and then lets the switch for ids 1 to 100, or one of the two group methods,
     * construct the binding class whose expected tag matches. It returns null for a layout id this
     * class does not list. It throws when the view has no tag or when the tag differs from the one
     * expected for that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An R.layout id that was put with local id 5 yields 5 here. Any id that was never put,
        // including 0, yields SparseIntArray's default of 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only listed layouts go any further. For an unlisted layout the view is never touched, so
        // even a null view returns null here without error.
        if(localizedLayoutId > 0) {
            // The tag is read once and handed to the group methods, so all three switches compare
            // against the same value. A null view for a listed layout fails on this call.
            final Object tag = view.getTag();
            // A listed layout must have its root tag set. A missing tag is reported as a plain
            // RuntimeException, unlike the per-layout IllegalArgumentException thrown for a tag
            // that is present but wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Ids 1 through 100 are decided here: each case returns a new binding or throws, so
            // control only passes beyond the switch for ids 101 to 177. Each case calls equals on
            // a String literal, which is false for a tag of any non-String type, so such a tag
            // throws as well.
            switch(localizedLayoutId) {
                // Local id 1. Every case has the same shape: the tag must equal layout/<layout
                // name>_0 exactly, the binding is built from the component and the root view, and
                // any other tag throws an IllegalArgumentException that names the layout and
                // echoes the received tag.
                case  LAYOUT_ACTIVITYACCOUNTINFO: {
                    if ("layout/activity_account_info_0".equals(tag)) {
                        return new AccountInfoBinding2(component, view);
                    }
                    // The received tag is joined into the message by string concatenation, so its
                    // toString output appears there. A tag such as layout/activity_home_0 in this
                    // message shows at once which layout the view really came from.
                    throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
                }
                // Local id 2. The object returned for activity_add_edit_address is an
                // AddressFormBinding3, so callers that cast the result must use that type rather
                // than one derived from the layout name.
                case  LAYOUT_ACTIVITYADDEDITADDRESS: {
                    if ("layout/activity_add_edit_address_0".equals(tag)) {
                        return new AddressFormBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_edit_address is invalid. Received: " + tag);
                }
                // Local id 3. AddressBookBinding2 is built here, and AddressBookBinding3 is built
                // for fragment_dashboard_addresses at id 49. They are separate types, so a binding
                // for one address layout cannot stand in for the other.
                case  LAYOUT_ACTIVITYADDRESSBOOK: {
                    if ("layout/activity_address_book_0".equals(tag)) {
                        return new AddressBookBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADVANCEDSEARCH: {
                    if ("layout/activity_advanced_search_0".equals(tag)) {
                        return new AdvancedSearchBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_advanced_search is invalid. Received: " + tag);
                }
                // Local id 5. Only the _0 tag is accepted, so a view of activity_ar carrying any
                // other tag value is rejected by the throw below.
                case  LAYOUT_ACTIVITYAR: {
                    if ("layout/activity_ar_0".equals(tag)) {
                        return new ArBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ar is invalid. Received: " + tag);
                }
                // Local id 6. activity_camera_search is bound by MlkitCameraBinding, while
                // activity_camera_with_image at id 7 uses CameraPreviewBinding2, so the two camera
                // layouts do not share a binding type.
                case  LAYOUT_ACTIVITYCAMERASEARCH: {
                    if ("layout/activity_camera_search_0".equals(tag)) {
                        return new MlkitCameraBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCAMERAWITHIMAGE: {
                    if ("layout/activity_camera_with_image_0".equals(tag)) {
                        return new CameraPreviewBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera_with_image is invalid. Received: " + tag);
                }
                // Local id 8. The result for activity_catalog is a CatalogProductListBinding; the
                // per-product rows of the catalog lists are separate layouts, at ids 91 and 92.
                case  LAYOUT_ACTIVITYCATALOG: {
                    if ("layout/activity_catalog_0".equals(tag)) {
                        return new CatalogProductListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_catalog is invalid. Received: " + tag);
                }
                // Local id 9. activity_category yields SubCategoryBinding3, and
                // activity_sub_category at id 33 yields SubCategoryBinding2; both are distinct
                // from FragmentSubCategoryBinding at id 82.
                case  LAYOUT_ACTIVITYCATEGORY: {
                    if ("layout/activity_category_0".equals(tag)) {
                        return new SubCategoryBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
                }
                // Local id 10. activity_checkout is bound by ProgressBinding2, while
                // ProgressBinding without a suffix belongs to activity_splash_screen at id 32.
                case  LAYOUT_ACTIVITYCHECKOUT: {
                    if ("layout/activity_checkout_0".equals(tag)) {
                        return new ProgressBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCMSPAGE: {
                    if ("layout/activity_cms_page_0".equals(tag)) {
                        return new CmsPageBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cms_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMPAREPRODUCTS: {
                    if ("layout/activity_compare_products_0".equals(tag)) {
                        return new CompareProductsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_compare_products is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONTACTUS: {
                    if ("layout/activity_contact_us_0".equals(tag)) {
                        return new ContactUsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDASHBOARD: {
                    if ("layout/activity_dashboard_0".equals(tag)) {
                        return new DashboardHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
                }
                // Local id 15. The chat screen gets DeliveryChatBinding, and each message row,
                // delivery_chat_message at id 43, gets its own DeliveryChatMessageBinding.
                case  LAYOUT_ACTIVITYDELIVERYCHAT: {
                    if ("layout/activity_delivery_chat_0".equals(tag)) {
                        return new DeliveryChatBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_delivery_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFULLSCREENIMAGESCROLL: {
                    if ("layout/activity_full_screen_image_scroll_0".equals(tag)) {
                        return new FullScreenImageScrollBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_screen_image_scroll is invalid. Received: " + tag);
                }
                // Local id 17. The tag check runs before construction, so a root view from another
                // layout never reaches this binding's constructor.
                case  LAYOUT_ACTIVITYHOME: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new HomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINANDSIGNUP: {
                    if ("layout/activity_login_and_sign_up_0".equals(tag)) {
                        return new LoginAndSignUpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_and_sign_up is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEDIAPLAYERWEBVIEW: {
                    if ("layout/activity_media_player_webview_0".equals(tag)) {
                        return new WebViewBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_media_player_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYDOWNLOADABLEPRODUCTS: {
                    if ("layout/activity_my_downloadable_products_0".equals(tag)) {
                        return new DownloadableProductsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_downloadable_products is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYORDERS: {
                    if ("layout/activity_my_orders_0".equals(tag)) {
                        return new MyOrdersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_orders is invalid. Received: " + tag);
                }
                // Local id 22. activity_my_review_list is built as ReviewProgressBinding. Its row
                // layout item_my_reviews_list, at id 114, is handled in group three as
                // ReviewItemBinding2.
                case  LAYOUT_ACTIVITYMYREVIEWLIST: {
                    if ("layout/activity_my_review_list_0".equals(tag)) {
                        return new ReviewProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_review_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYWISHLIST: {
                    if ("layout/activity_my_wishlist_0".equals(tag)) {
                        return new WishListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_wishlist is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_on_boarding_0".equals(tag)) {
                        return new OnBoardingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
                }
                // Local id 25, an OrderDetailsBinding2. OrderDetailsBinding (id 76,
                // fragment_refunds) and OrderDetailsBinding3 (id 78, fragment_shipments) belong to
                // other layouts despite the shared name stem, and OrderDetailBinding at id 60 is a
                // fourth type.
                case  LAYOUT_ACTIVITYORDERDETAILS: {
                    if ("layout/activity_order_details_0".equals(tag)) {
                        return new OrderDetailsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYORDERPLACED: {
                    if ("layout/activity_order_placed_0".equals(tag)) {
                        return new OrderPlacedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_placed is invalid. Received: " + tag);
                }
                // Local id 27. The layout activity_orders_and_returns produces a
                // GuestOrderFormBinding.
                case  LAYOUT_ACTIVITYORDERSANDRETURNS: {
                    if ("layout/activity_orders_and_returns_0".equals(tag)) {
                        return new GuestOrderFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_orders_and_returns is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOTHERNOTIFICATION: {
                    if ("layout/activity_other_notification_0".equals(tag)) {
                        return new NotificationWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_other_notification is invalid. Received: " + tag);
                }
                // Local id 29. Like every case, it allocates a new binding on each call; this
                // class keeps no cache, so two calls for the same view give two objects.
                case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
                    if ("layout/activity_product_details_0".equals(tag)) {
                        return new ProductDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREVIEWDETAILS: {
                    if ("layout/activity_review_details_0".equals(tag)) {
                        return new ReviewDetailsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_review_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHTERMS: {
                    if ("layout/activity_search_terms_0".equals(tag)) {
                        return new SearchTermsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_terms is invalid. Received: " + tag);
                }
                // Local id 32. activity_splash_screen is bound by ProgressBinding, the suffix-free
                // sibling of the ProgressBinding2 used for activity_checkout.
                case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                    if ("layout/activity_splash_screen_0".equals(tag)) {
                        return new ProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUBCATEGORY: {
                    if ("layout/activity_sub_category_0".equals(tag)) {
                        return new SubCategoryBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sub_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBPAYMENT: {
                    if ("layout/activity_web_payment_0".equals(tag)) {
                        return new ActivityWebPaymentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_payment is invalid. Received: " + tag);
                }
                // Local id 35, the last activity_ layout. From id 36 on, the names continue in
                // sorted order through the banner, bundle, camera and category layouts.
                case  LAYOUT_ACTIVITYWISHLISTSHARING: {
                    if ("layout/activity_wish_list_sharing_0".equals(tag)) {
                        return new WishListSharingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wish_list_sharing is invalid. Received: " + tag);
                }
                // Local id 36. banner_carousel_layout uses CarouselBinding4,
                // category_carousel_layout (id 40) uses CarouselBindingImpl, image_carousel_layout
                // (id 86) uses CarouselBinding3, and product_carousel_second_layout (id 171) uses
                // CarouselBinding2.
                case  LAYOUT_BANNERCAROUSELLAYOUT: {
                    if ("layout/banner_carousel_layout_0".equals(tag)) {
                        return new CarouselBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for banner_carousel_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BUNDLEOPTIONDROPDOWNLAYOUT: {
                    if ("layout/bundle_option_drop_down_layout_0".equals(tag)) {
                        return new BundleOptionDropDownLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bundle_option_drop_down_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_BUNDLEOPTIONRADIOLAYOUT: {
                    if ("layout/bundle_option_radio_layout_0".equals(tag)) {
                        return new BundleOptionRadioLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bundle_option_radio_layout is invalid. Received: " + tag);
                }
                // Local id 39. The spinner item layout yields a LabelBinding.
                case  LAYOUT_CAMERASIMPLESPINNERITEM: {
                    if ("layout/camera_simple_spinner_item_0".equals(tag)) {
                        return new LabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for camera_simple_spinner_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CATEGORYCAROUSELLAYOUT: {
                    if ("layout/category_carousel_layout_0".equals(tag)) {
                        return new CarouselBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for category_carousel_layout is invalid. Received: " + tag);
                }
                // Local id 41. custom_option_ar_field_view uses ArFormBindingImpl, a different
                // type from the ArBinding that activity_ar gets at id 5.
                case  LAYOUT_CUSTOMOPTIONARFIELDVIEW: {
                    if ("layout/custom_option_ar_field_view_0".equals(tag)) {
                        return new ArFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_option_ar_field_view is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMRADIOBUTTON: {
                    if ("layout/custom_radio_button_0".equals(tag)) {
                        return new CustomRadioButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_radio_button is invalid. Received: " + tag);
                }
                case  LAYOUT_DELIVERYCHATMESSAGE: {
                    if ("layout/delivery_chat_message_0".equals(tag)) {
                        return new DeliveryChatMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for delivery_chat_message is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGENTERQTY: {
                    if ("layout/dialog_enter_qty_0".equals(tag)) {
                        return new DialogEnterQtyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_enter_qty is invalid. Received: " + tag);
                }
                // Local id 45. fragment_address_list is bound as CheckoutAddressBinding, which is
                // not the same type as ItemCheckoutAddressBinding, used by the address rows at ids
                // 96 and 97.
                case  LAYOUT_FRAGMENTADDRESSLIST: {
                    if ("layout/fragment_address_list_0".equals(tag)) {
                        return new CheckoutAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
                }
                // Local id 46. The camera search choice dialog produces a CameraOptionsBinding.
                case  LAYOUT_FRAGMENTCAMERASEARCHCHOICEDIALOG: {
                    if ("layout/fragment_camera_search_choice_dialog_0".equals(tag)) {
                        return new CameraOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_camera_search_choice_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCARTBOTTOMSHEET: {
                    if ("layout/fragment_cart_bottom_sheet_0".equals(tag)) {
                        return new FragmentCartBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cart_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCURRENCYBOTTOMSHEET: {
                    if ("layout/fragment_currency_bottom_sheet_0".equals(tag)) {
                        return new FragmentCurrencyBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_currency_bottom_sheet is invalid. Received: " + tag);
                }
                // Local id 49. (49 - 1) / 50 would give 0, but like every id up to 100 it never
                // reaches that arithmetic, because this case returns or throws first.
                case  LAYOUT_FRAGMENTDASHBOARDADDRESSES: {
                    if ("layout/fragment_dashboard_addresses_0".equals(tag)) {
                        return new AddressBookBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard_addresses is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDASHBOARDRECENTORDERS: {
                    if ("layout/fragment_dashboard_recent_orders_0".equals(tag)) {
                        return new FragmentDashboardRecentOrdersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard_recent_orders is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDASHBOARDREVIEWS: {
                    if ("layout/fragment_dashboard_reviews_0".equals(tag)) {
                        return new FragmentDashboardReviewsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dashboard_reviews is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDELETEACCOUNTDIALOG: {
                    if ("layout/fragment_delete_account_dialog_0".equals(tag)) {
                        return new DeleteAccountDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_delete_account_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDELIVERYBOYMAKEREVIEW: {
                    if ("layout/fragment_deliveryboy_make_review_0".equals(tag)) {
                        return new FragmentDeliveryboyMakeReviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_deliveryboy_make_review is invalid. Received: " + tag);
                }
                // Local id 54. Even fragment_empty is handled here: it gets a binding and must
                // carry its exact tag like every other layout.
                case  LAYOUT_FRAGMENTEMPTY: {
                    if ("layout/fragment_empty_0".equals(tag)) {
                        return new FragmentEmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILTERBOTTOMSHEET: {
                    if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
                        return new FragmentFilterBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFORGOTPASSWORDDIALOG: {
                    if ("layout/fragment_forgot_password_dialog_0".equals(tag)) {
                        return new FragmentForgotPasswordDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_forgot_password_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFULLIMAGEDIALOG: {
                    if ("layout/fragment_full_image_dialog_0".equals(tag)) {
                        return new FragmentFullImageDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_full_image_dialog is invalid. Received: " + tag);
                }
                // Local id 58. The result for fragment_hide_signup is an AddToCartPopupBinding2.
                case  LAYOUT_FRAGMENTHIDESIGNUP: {
                    if ("layout/fragment_hide_signup_0".equals(tag)) {
                        return new AddToCartPopupBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hide_signup is invalid. Received: " + tag);
                }
                // Local id 59. fragment_invoices yields OrderInvoicesBinding, while each invoice
                // row, item_order_invoices at id 127, yields InvoiceItemBinding3 in group three.
                case  LAYOUT_FRAGMENTINVOICES: {
                    if ("layout/fragment_invoices_0".equals(tag)) {
                        return new OrderInvoicesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + tag);
                }
                // Local id 60. fragment_item_ordered yields OrderDetailBinding (singular). That is
                // a different type from the OrderDetailsBinding family at ids 25, 76 and 78.
                case  LAYOUT_FRAGMENTITEMORDERED: {
                    if ("layout/fragment_item_ordered_0".equals(tag)) {
                        return new OrderDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_item_ordered is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLANGUAGEBOTTOMSHEET: {
                    if ("layout/fragment_language_bottom_sheet_0".equals(tag)) {
                        return new FragmentLanguageBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_language_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGINBOTTOMSHEET: {
                    if ("layout/fragment_login_bottom_sheet_0".equals(tag)) {
                        return new LoginBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_bottom_sheet is invalid. Received: " + tag);
                }
                // Local id 63. The drawer fragment is bound as HomeDrawerBinding; its row layouts,
                // item_nav_drawer_* at ids 116 to 123, are all dispatched through group three.
                case  LAYOUT_FRAGMENTNAVDRAWERSTART: {
                    if ("layout/fragment_nav_drawer_start_0".equals(tag)) {
                        return new HomeDrawerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_nav_drawer_start is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIFICATIONBOTTOMSHEET: {
                    if ("layout/fragment_notification_bottom_sheet_0".equals(tag)) {
                        return new FragmentNotificationBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification_bottom_sheet is invalid. Received: " + tag);
                }
                // Local id 65. fragment_on_board yields OnBoardBinding2, distinct from the
                // OnBoardingBinding built for activity_on_boarding at id 24.
                case  LAYOUT_FRAGMENTONBOARD: {
                    if ("layout/fragment_on_board_0".equals(tag)) {
                        return new OnBoardBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_board is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTORDERINVOICEDETAILSBOTTOMSHEET: {
                    if ("layout/fragment_order_invoice_details_bottom_sheet_0".equals(tag)) {
                        return new FragmentOrderInvoiceDetailsBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_invoice_details_bottom_sheet is invalid. Received: " + tag);
                }
                // Local id 67. fragment_order_item_list_bottom_sheet yields OrderItemsBindingImpl,
                // a different type from the ItemOrderItemsBinding used for item_order_items at id
                // 128.
                case  LAYOUT_FRAGMENTORDERITEMLISTBOTTOMSHEET: {
                    if ("layout/fragment_order_item_list_bottom_sheet_0".equals(tag)) {
                        return new OrderItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_item_list_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTORDERSHIPMENTDETAILSBOTTOMSHEET: {
                    if ("layout/fragment_order_shipment_details_bottom_sheet_0".equals(tag)) {
                        return new FragmentOrderShipmentDetailsBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_shipment_details_bottom_sheet is invalid. Received: " + tag);
                }
                // Local id 69. fragment_payment_info yields CheckoutReviewBinding2, and its
                // neighbour fragment_shipping_info at id 79 yields CheckoutShippingBinding2.
                case  LAYOUT_FRAGMENTPAYMENTINFO: {
                    if ("layout/fragment_payment_info_0".equals(tag)) {
                        return new CheckoutReviewBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROCEEDCHECKOUTBOTTOMSHEET: {
                    if ("layout/fragment_proceed_checkout_bottom_sheet_0".equals(tag)) {
                        return new FragmentProceedCheckoutBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_proceed_checkout_bottom_sheet is invalid. Received: " + tag);
                }
                // Local id 71. The product comment bottom sheet is bound as
                // WishListCommentBinding.
                case  LAYOUT_FRAGMENTPRODUCTCOMMENTBOTTOMSHEET: {
                    if ("layout/fragment_product_comment_bottom_sheet_0".equals(tag)) {
                        return new WishListCommentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_comment_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRODUCTCREATEREVIEWBOTTOMSHEET: {
                    if ("layout/fragment_product_create_review_bottom_sheet_0".equals(tag)) {
                        return new FragmentProductCreateReviewBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_create_review_bottom_sheet is invalid. Received: " + tag);
                }
                // Local id 73. The product options bottom sheet is bound as OptionTableBinding.
                case  LAYOUT_FRAGMENTPRODUCTOPTIONSBOTTOMSHEET: {
                    if ("layout/fragment_product_options_bottom_sheet_0".equals(tag)) {
                        return new OptionTableBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_options_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRODUCTREVIEWLIST: {
                    if ("layout/fragment_product_review_list_0".equals(tag)) {
                        return new FragmentProductReviewListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_review_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREFUNDDETAILSBOTTOMSHEET: {
                    if ("layout/fragment_refund_details_bottom_sheet_0".equals(tag)) {
                        return new RefundDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_refund_details_bottom_sheet is invalid. Received: " + tag);
                }
                // Local id 76. fragment_refunds yields OrderDetailsBinding; its rows,
                // item_order_refunds at id 132, use CreditMemoItemBinding.
                case  LAYOUT_FRAGMENTREFUNDS: {
                    if ("layout/fragment_refunds_0".equals(tag)) {
                        return new OrderDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_refunds is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGSBOTTOMSHEET: {
                    if ("layout/fragment_settings_bottom_sheet_0".equals(tag)) {
                        return new SettingsBottomSheetBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_bottom_sheet is invalid. Received: " + tag);
                }
                // Local id 78. fragment_shipments yields OrderDetailsBinding3; its rows,
                // item_order_shipments at id 134, use ItemOrderShipmentsBinding.
                case  LAYOUT_FRAGMENTSHIPMENTS: {
                    if ("layout/fragment_shipments_0".equals(tag)) {
                        return new OrderDetailsBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shipments is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSHIPPINGINFO: {
                    if ("layout/fragment_shipping_info_0".equals(tag)) {
                        return new CheckoutShippingBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shipping_info is invalid. Received: " + tag);
                }
                // Local id 80. The sign-up bottom sheet is bound by SignUpFormBindingImpl, which
                // is built directly like the other types.
                case  LAYOUT_FRAGMENTSIGNUPBOTTOMSHEET: {
                    if ("layout/fragment_signup_bottom_sheet_0".equals(tag)) {
                        return new SignUpFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_signup_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSORTBOTTOMSHEET: {
                    if ("layout/fragment_sort_bottom_sheet_0".equals(tag)) {
                        return new FragmentSortBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sort_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUBCATEGORY: {
                    if ("layout/fragment_sub_category_0".equals(tag)) {
                        return new FragmentSubCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sub_category is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRACKDELIVERYBOY: {
                    if ("layout/fragment_track_delivery_boy_0".equals(tag)) {
                        return new FragmentTrackDeliveryBoyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_track_delivery_boy is invalid. Received: " + tag);
                }
                // Local id 84. The shipment tracking dialog yields TrackingDetailsBinding, while
                // each tracking row, item_shipment_tracking_details at id 153, yields
                // TrackingBinding2 in group four.
                case  LAYOUT_FRAGMENTTRACKSHIPMENTDIALOG: {
                    if ("layout/fragment_track_shipment_dialog_0".equals(tag)) {
                        return new TrackingDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_track_shipment_dialog is invalid. Received: " + tag);
                }
                // Local id 85. The website bottom sheet yields WebsitesBinding; the drawer row
                // item_nav_drawer_websites at id 123 yields WebsiteItemBinding.
                case  LAYOUT_FRAGMENTWEBSITEBOTTOMSHEET: {
                    if ("layout/fragment_website_bottom_sheet_0".equals(tag)) {
                        return new WebsitesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_website_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_IMAGECAROUSELLAYOUT: {
                    if ("layout/image_carousel_layout_0".equals(tag)) {
                        return new CarouselBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_carousel_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADDITIONALADDRESS: {
                    if ("layout/item_additional_address_0".equals(tag)) {
                        return new ItemAdditionalAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_additional_address is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMASSIGNEDDELIVERYBOYS: {
                    if ("layout/item_assigned_delivery_boys_0".equals(tag)) {
                        return new ItemAssignedDeliveryBoysBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_assigned_delivery_boys is invalid. Received: " + tag);
                }
                // Local id 89. The attribute swatch row produces a SwatchItemBinding.
                case  LAYOUT_ITEMATTRIBUTESWATCH: {
                    if ("layout/item_attribute_swatch_0".equals(tag)) {
                        return new SwatchItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_attribute_swatch is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARTITEMLIST: {
                    if ("layout/item_cart_item_list_0".equals(tag)) {
                        return new ItemCartItemListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cart_item_list is invalid. Received: " + tag);
                }
                // Local id 91. ProductTileBinding6 is built for three layouts:
                // item_catalog_product_grid here, item_catalog_product_list at id 92 and
                // item_product_grid_view at id 140. A change to what that class expects from its
                // root view therefore affects all three.
                case  LAYOUT_ITEMCATALOGPRODUCTGRID: {
                    if ("layout/item_catalog_product_grid_0".equals(tag)) {
                        return new ProductTileBinding6(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_catalog_product_grid is invalid. Received: " + tag);
                }
                // Local id 92, the second of the three layouts bound by ProductTileBinding6. Only
                // the accepted tag distinguishes it from id 91.
                case  LAYOUT_ITEMCATALOGPRODUCTLIST: {
                    if ("layout/item_catalog_product_list_0".equals(tag)) {
                        return new ProductTileBinding6(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_catalog_product_list is invalid. Received: " + tag);
                }
                // Local id 93. Each selected-filter row is bound as ClearFilterBindingImpl.
                case  LAYOUT_ITEMCATALOGSELECTEDFILTER: {
                    if ("layout/item_catalog_selected_filter_0".equals(tag)) {
                        return new ClearFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_catalog_selected_filter is invalid. Received: " + tag);
                }
                // Local id 94. item_category_banner_view_pager shares ItemSubCategoryBannerBinding
                // with item_sub_category_banner at id 156, which is dispatched through group four
                // instead of this switch.
                case  LAYOUT_ITEMCATEGORYBANNERVIEWPAGER: {
                    if ("layout/item_category_banner_view_pager_0".equals(tag)) {
                        return new ItemSubCategoryBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_banner_view_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYTITLE: {
                    if ("layout/item_category_title_0".equals(tag)) {
                        return new ItemCategoryTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_title is invalid. Received: " + tag);
                }
                // Local ids 96 and 97 both construct ItemCheckoutAddressBinding, for
                // item_checkout_address and item_checkout_payment_address; only the accepted tag
                // string differs between the two cases.
                case  LAYOUT_ITEMCHECKOUTADDRESS: {
                    if ("layout/item_checkout_address_0".equals(tag)) {
                        return new ItemCheckoutAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_address is invalid. Received: " + tag);
                }
                // Local id 97, the payment-address layout. Its view must carry its own _0 tag: the
                // item_checkout_address tag is rejected here even though the binding type is the
                // same.
                case  LAYOUT_ITEMCHECKOUTPAYMENTADDRESS: {
                    if ("layout/item_checkout_payment_address_0".equals(tag)) {
                        return new ItemCheckoutAddressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_payment_address is invalid. Received: " + tag);
                }
                // Local id 98. item_checkout_shipping_method is bound as PaymentMethodBinding.
                case  LAYOUT_ITEMCHECKOUTSHIPPINGMETHOD: {
                    if ("layout/item_checkout_shipping_method_0".equals(tag)) {
                        return new PaymentMethodBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkout_shipping_method is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOMPAREPRODUCTVIEW: {
                    if ("layout/item_compare_product_view_0".equals(tag)) {
                        return new ItemCompareProductViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_compare_product_view is invalid. Received: " + tag);
                }
                // Local id 100, the last case in this switch. Anything beyond it is left to the
                // group dispatch that follows.
                case  LAYOUT_ITEMCOMPAREPRODUCTSADDTOCART: {
                    if ("layout/item_compare_products_add_to_cart_0".equals(tag)) {
                        return new ItemCompareProductsAddToCartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_compare_products_add_to_cart is invalid. Received: " + tag);
                }
            }
            // ids above 100 are handled in two further groups of 50
            int group = (localizedLayoutId - 1) / 50;
            // Worked cases: id 101 gives 100 / 50 = 2 and goes to group three, and id 150 gives
            // 149 / 50 = 2. Id 151 gives 150 / 50 = 3 and goes to group four, as does 177 with 176
            // / 50 = 3. Group values 0 and 1 cannot arise here, because their ids all ended inside
            // the switch above.
            if (group == 2) {
                // The tag passed on has already been checked for null, so the group method only
                // needs its equality tests.
                return getDataBinderGroupThree(component, view, localizedLayoutId, tag);
            }
            if (group == 3) {
                return getDataBinderGroupFour(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for a layout id missing from layoutIds, or for a local id that no branch covers.
        // The null result tells the caller this mapper has no binding for the layout.
        return null;
    }

    /**
     * Overload for a binding built from several root views. For a listed layout it checks that the
     * first view has a tag and throws if not; otherwise, and for unlisted layouts, it returns
     * null. None of the 177 layouts here is built through this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] is only read when at
        // least one element exists. A null first element for a listed layout still fails on the
        // getTag call.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same forward lookup as the single-view overload; a result of 0 means the layout is not
        // listed and no tag is read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Resolves a root tag string such as layout/activity_home_0 to its R.layout id through
     * LayoutTagIds. A null or unknown tag gives 0, the same not-found value that layoutIds uses.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get(null) would also find nothing in this table. The early return gives the same
        // 0 without touching the map and without running LayoutTagIds' static block.
        if (tag == null) {
            return 0;
        }
        // The first lookup that reaches this line loads LayoutTagIds and fills its table before
        // the get runs.
        Integer tmpVal = LayoutTagIds.tagIds.get(tag);
        // The null test comes before unboxing, because auto-unboxing a missing entry would throw a
        // NullPointerException instead of yielding 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns null for every id, since this mapper keeps no table from binding-variable ids to
     * names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Second stage of the split dispatch, for local ids 101 to 150; getDataBinder calls it once
     * the first switch has passed. It relies on the caller having rejected a null tag. Called
     * directly with a null tag, a matched id throws IllegalArgumentException with "Received:
     * null", because equals on a literal is false for null.
     */
    public final ViewDataBinding getDataBinderGroupThree(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // The cases run from item_compare_products_attribute to item_search_suggestion_tags, the
        // 50 layouts whose sorted names fall between those two.
        switch(localizedLayoutId) {
            // Local id 101, the first of this group. Its attribute rows use AttributeListBinding,
            // and each attribute value (id 102) is an HtmlTextBinding.
            case  LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTE: {
                if ("layout/item_compare_products_attribute_0".equals(tag)) {
                    return new AttributeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_compare_products_attribute is invalid. Received: " + tag);
            }
            // Local id 102. HtmlTextBinding is a different type from the HtmlContentBinding used
            // for item_tier_price at id 158.
            case  LAYOUT_ITEMCOMPAREPRODUCTSATTRIBUTEVALUE: {
                if ("layout/item_compare_products_attribute_value_0".equals(tag)) {
                    return new HtmlTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_compare_products_attribute_value is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCRITERIADATA: {
                if ("layout/item_criteria_data_0".equals(tag)) {
                    return new ItemCriteriaDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_criteria_data is invalid. Received: " + tag);
            }
            // Local id 104. item_featured_category yields FeaturedCategoryBinding2, while the grid
            // variant at id 105 yields FeaturedCategoryBinding3.
            case  LAYOUT_ITEMFEATUREDCATEGORY: {
                if ("layout/item_featured_category_0".equals(tag)) {
                    return new FeaturedCategoryBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_featured_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFEATUREDCATEGORYGRID: {
                if ("layout/item_featured_category_grid_0".equals(tag)) {
                    return new FeaturedCategoryBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_featured_category_grid is invalid. Received: " + tag);
            }
            // Local id 106. Each grouped-product row is a GroupedProductBindingImpl.
            case  LAYOUT_ITEMGROUPEDPRODUCT: {
                if ("layout/item_grouped_product_0".equals(tag)) {
                    return new GroupedProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_grouped_product is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEBANNERVIEWPAGER: {
                if ("layout/item_home_banner_view_pager_0".equals(tag)) {
                    return new ItemHomeBannerViewPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_banner_view_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMETOPBANNERVIEWPAGER: {
                if ("layout/item_home_top_banner_view_pager_0".equals(tag)) {
                    return new ItemHomeTopBannerViewPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_top_banner_view_pager is invalid. Received: " + tag);
            }
            // Local id 109. The horizontal scroller row uses ProductTileBinding2, not the
            // ProductTileBinding6 shared by ids 91, 92 and 140.
            case  LAYOUT_ITEMHORIZONTALSCROLLERPRODUCTVIEW: {
                if ("layout/item_horizontal_scroller_product_view_0".equals(tag)) {
                    return new ProductTileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_horizontal_scroller_product_view is invalid. Received: " + tag);
            }
            // Local id 110. item_multiselect yields OptionCheckBinding and item_multiselect_image
            // (id 111) yields OptionsItemBinding2. The container layouts layout_multiselect (164)
            // and layout_multiselect_image (165) have their own types in group four.
            case  LAYOUT_ITEMMULTISELECT: {
                if ("layout/item_multiselect_0".equals(tag)) {
                    return new OptionCheckBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_multiselect is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMULTISELECTIMAGE: {
                if ("layout/item_multiselect_image_0".equals(tag)) {
                    return new OptionsItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_multiselect_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYDOWNLOADABLEPRODUCTS: {
                if ("layout/item_my_downloadable_products_0".equals(tag)) {
                    return new ItemMyDownloadableProductsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_downloadable_products is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYORDERS: {
                if ("layout/item_my_orders_0".equals(tag)) {
                    return new ItemMyOrdersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_orders is invalid. Received: " + tag);
            }
            // Local id 114. Each review row is a ReviewItemBinding2, and its screen,
            // activity_my_review_list at id 22, is resolved in the first switch.
            case  LAYOUT_ITEMMYREVIEWSLIST: {
                if ("layout/item_my_reviews_list_0".equals(tag)) {
                    return new ReviewItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_reviews_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYWISHLIST: {
                if ("layout/item_my_wish_list_0".equals(tag)) {
                    return new ItemMyWishListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_wish_list is invalid. Received: " + tag);
            }
            // Local id 116, the first of the eight item_nav_drawer_* rows, which occupy ids 116 to
            // 123 in sorted order.
            case  LAYOUT_ITEMNAVDRAWERACCOUNT: {
                if ("layout/item_nav_drawer_account_0".equals(tag)) {
                    return new ItemNavDrawerAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_nav_drawer_account is invalid. Received: " + tag);
            }
            // Local id 117. The drawer category row yields CategoryItemBinding3, while
            // item_sub_category at id 155 yields CategoryItemBinding2.
            case  LAYOUT_ITEMNAVDRAWERCATEGORY: {
                if ("layout/item_nav_drawer_category_0".equals(tag)) {
                    return new CategoryItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_nav_drawer_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNAVDRAWERCMS: {
                if ("layout/item_nav_drawer_cms_0".equals(tag)) {
                    return new CmsPageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_nav_drawer_cms is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNAVDRAWERCURRENCIES: {
                if ("layout/item_nav_drawer_currencies_0".equals(tag)) {
                    return new CurrencyItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_nav_drawer_currencies is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNAVDRAWEREXTRAS: {
                if ("layout/item_nav_drawer_extras_0".equals(tag)) {
                    return new ItemNavDrawerExtrasBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_nav_drawer_extras is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNAVDRAWERPREFERENCES: {
                if ("layout/item_nav_drawer_preferences_0".equals(tag)) {
                    return new ItemNavDrawerPreferencesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_nav_drawer_preferences is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNAVDRAWERSTORES: {
                if ("layout/item_nav_drawer_stores_0".equals(tag)) {
                    return new ItemNavDrawerStoresBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_nav_drawer_stores is invalid. Received: " + tag);
            }
            // Local id 123, the last drawer row. The websites row yields WebsiteItemBinding.
            case  LAYOUT_ITEMNAVDRAWERWEBSITES: {
                if ("layout/item_nav_drawer_websites_0".equals(tag)) {
                    return new WebsiteItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_nav_drawer_websites is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNOTIFICATIONLIST: {
                if ("layout/item_notification_list_0".equals(tag)) {
                    return new ItemNotificationListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMOFFERBANNERSRV: {
                if ("layout/item_offer_banners_rv_0".equals(tag)) {
                    return new ItemOfferBannersRvBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_offer_banners_rv is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERINVOICEITEMS: {
                if ("layout/item_order_invoice_items_0".equals(tag)) {
                    return new ItemOrderInvoiceItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_invoice_items is invalid. Received: " + tag);
            }
            // Local id 127. Each invoice row is an InvoiceItemBinding3, while the items inside an
            // invoice (id 126) use ItemOrderInvoiceItemsBinding.
            case  LAYOUT_ITEMORDERINVOICES: {
                if ("layout/item_order_invoices_0".equals(tag)) {
                    return new InvoiceItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_invoices is invalid. Received: " + tag);
            }
            // Local id 128. Each order item row yields ItemOrderItemsBinding; the list's bottom
            // sheet at id 67 uses OrderItemsBindingImpl.
            case  LAYOUT_ITEMORDERITEMS: {
                if ("layout/item_order_items_0".equals(tag)) {
                    return new ItemOrderItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_items is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERITEMSFORREVIEW: {
                if ("layout/item_order_items_for_review_0".equals(tag)) {
                    return new ItemOrderItemsForReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_items_for_review is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERPRODUCTREVIEW: {
                if ("layout/item_order_product_review_0".equals(tag)) {
                    return new ItemOrderProductReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_product_review is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERREFUNDITEM: {
                if ("layout/item_order_refund_item_0".equals(tag)) {
                    return new ItemOrderRefundItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_refund_item is invalid. Received: " + tag);
            }
            // Local id 132. Each refund row is bound as CreditMemoItemBinding, and the items
            // inside a refund (id 131) use ItemOrderRefundItemBinding.
            case  LAYOUT_ITEMORDERREFUNDS: {
                if ("layout/item_order_refunds_0".equals(tag)) {
                    return new CreditMemoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_refunds is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERSHIPMENTITEMS: {
                if ("layout/item_order_shipment_items_0".equals(tag)) {
                    return new ItemOrderShipmentItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_shipment_items is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERSHIPMENTS: {
                if ("layout/item_order_shipments_0".equals(tag)) {
                    return new ItemOrderShipmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_shipments is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERTOTALS: {
                if ("layout/item_order_totals_0".equals(tag)) {
                    return new ItemOrderTotalsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_order_totals is invalid. Received: " + tag);
            }
            // Local id 136. The price detail row yields PriceDetailsBinding2.
            case  LAYOUT_ITEMPRICEDETAILS: {
                if ("layout/item_price_details_0".equals(tag)) {
                    return new PriceDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_price_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTADDITIONALINFO: {
                if ("layout/item_product_additional_info_0".equals(tag)) {
                    return new AdditionalInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_additional_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTATTACHMENT: {
                if ("layout/item_product_attachment_0".equals(tag)) {
                    return new ProductAttachmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_attachment is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTCREATEREVIEWRATING: {
                if ("layout/item_product_create_review_rating_0".equals(tag)) {
                    return new ItemProductCreateReviewRatingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_create_review_rating is invalid. Received: " + tag);
            }
            // Local id 140, the third layout bound by ProductTileBinding6. It is the only one of
            // the three that lives in group three rather than the first switch.
            case  LAYOUT_ITEMPRODUCTGRIDVIEW: {
                if ("layout/item_product_grid_view_0".equals(tag)) {
                    return new ProductTileBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_grid_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTPAGEVIEWPAGER: {
                if ("layout/item_product_page_view_pager_0".equals(tag)) {
                    return new ImageGalleryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_page_view_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTREVIEW: {
                if ("layout/item_product_review_0".equals(tag)) {
                    return new ItemProductReviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTSMALLIMAGEVIEW: {
                if ("layout/item_product_small_image_view_0".equals(tag)) {
                    return new ItemProductSmallImageViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_small_image_view is invalid. Received: " + tag);
            }
            // Local id 144. The image radio row yields OptionItemBinding2 and the vertical radio
            // row (id 145) yields OptionsItemBinding, which differ from the OptionsItemBinding2
            // used at id 111.
            case  LAYOUT_ITEMRADIOIMAGE: {
                if ("layout/item_radio_image_0".equals(tag)) {
                    return new OptionItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_radio_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRADIOVERTICAL: {
                if ("layout/item_radio_vertical_0".equals(tag)) {
                    return new OptionsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_radio_vertical is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRATINGDATA: {
                if ("layout/item_rating_data_0".equals(tag)) {
                    return new ItemRatingDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rating_data is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECENTSEARCHES: {
                if ("layout/item_recent_searches_0".equals(tag)) {
                    return new ItemRecentSearchesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recent_searches is invalid. Received: " + tag);
            }
            // Local id 148. The related-product row is an ItemRelatedProductBindingImpl.
            case  LAYOUT_ITEMRELATEDPRODUCT: {
                if ("layout/item_related_product_0".equals(tag)) {
                    return new ItemRelatedProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_related_product is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSEARCHSUGGESTIONPRODUCTS: {
                if ("layout/item_search_suggestion_products_0".equals(tag)) {
                    return new ProductSuggestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_suggestion_products is invalid. Received: " + tag);
            }
            // Local id 150, the last case here. (150 - 1) / 50 = 2 still selects this method, and
            // 151 would not.
            case  LAYOUT_ITEMSEARCHSUGGESTIONTAGS: {
                if ("layout/item_search_suggestion_tags_0".equals(tag)) {
                    return new SuggestionTagBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_suggestion_tags is invalid. Received: " + tag);
            }
            // Reached only when this method is called with an id outside 101 to 150. getDataBinder
            // sends it exactly that range, and each id in it has a case. The null then means the
            // same as getDataBinder's null for an unlisted layout.
            default:
                return null;
        }
    }

    /**
     * Third stage of the dispatch, for local ids 151 to 177: the 27 layouts sorted from
     * item_search_term to wish_list_popup_menu. Same contract as getDataBinderGroupThree: the
     * caller supplies a non-null tag, a wrong tag throws, and an id outside the range returns
     * null.
     */
    public final ViewDataBinding getDataBinderGroupFour(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Local id 151, the first of this group, reached because (151 - 1) / 50 = 3.
            case  LAYOUT_ITEMSEARCHTERM: {
                if ("layout/item_search_term_0".equals(tag)) {
                    return new SearchTermBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_term is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSEARCHVIEWCATEGORY: {
                if ("layout/item_search_view_category_0".equals(tag)) {
                    return new ItemSearchViewCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_view_category is invalid. Received: " + tag);
            }
            // Local id 153. Each tracking row yields TrackingBinding2, and the dialog that lists
            // them (id 84) uses TrackingDetailsBinding.
            case  LAYOUT_ITEMSHIPMENTTRACKINGDETAILS: {
                if ("layout/item_shipment_tracking_details_0".equals(tag)) {
                    return new TrackingBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shipment_tracking_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSUBCATEGORIES: {
                if ("layout/item_sub_categories_0".equals(tag)) {
                    return new ItemSubCategoriesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sub_categories is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSUBCATEGORY: {
                if ("layout/item_sub_category_0".equals(tag)) {
                    return new CategoryItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sub_category is invalid. Received: " + tag);
            }
            // Local id 156. This builds the same ItemSubCategoryBannerBinding type as id 94, so
            // that class serves both banner layouts.
            case  LAYOUT_ITEMSUBCATEGORYBANNER: {
                if ("layout/item_sub_category_banner_0".equals(tag)) {
                    return new ItemSubCategoryBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sub_category_banner is invalid. Received: " + tag);
            }
            // Local id 157. item_sub_category_products yields CategoriesSectionBinding.
            case  LAYOUT_ITEMSUBCATEGORYPRODUCTS: {
                if ("layout/item_sub_category_products_0".equals(tag)) {
                    return new CategoriesSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sub_category_products is invalid. Received: " + tag);
            }
            // Local id 158. The tier price row yields HtmlContentBinding.
            case  LAYOUT_ITEMTIERPRICE: {
                if ("layout/item_tier_price_0".equals(tag)) {
                    return new HtmlContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tier_price is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTADDITIONALTEXT: {
                if ("layout/layout_additional_text_0".equals(tag)) {
                    return new LayoutAdditionalTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_additional_text is invalid. Received: " + tag);
            }
            // Local id 160. The layout name is spelled layout_bolean, and the tag literal must
            // match that spelling exactly.
            case  LAYOUT_LAYOUTBOLEAN: {
                if ("layout/layout_bolean_0".equals(tag)) {
                    return new LayoutBoleanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bolean is invalid. Received: " + tag);
            }
            // Local id 161. layout_date_selction yields DateErrorBinding; its tag literal keeps
            // the layout's spelling.
            case  LAYOUT_LAYOUTDATESELCTION: {
                if ("layout/layout_date_selction_0".equals(tag)) {
                    return new DateErrorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_date_selction is invalid. Received: " + tag);
            }
            // Local id 162. The dropdown field yields SpinnerFieldBinding.
            case  LAYOUT_LAYOUTDROPDOWN: {
                if ("layout/layout_dropdown_0".equals(tag)) {
                    return new SpinnerFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dropdown is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMEDIAFILESELECT: {
                if ("layout/layout_media_file_select_0".equals(tag)) {
                    return new LayoutMediaFileSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_media_file_select is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMULTISELECT: {
                if ("layout/layout_multiselect_0".equals(tag)) {
                    return new ValueListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_multiselect is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMULTISELECTIMAGE: {
                if ("layout/layout_multiselect_image_0".equals(tag)) {
                    return new LayoutMultiselectImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_multiselect_image is invalid. Received: " + tag);
            }
            // Local id 166. layout_radio_btn_image yields ValueListBinding2, the sibling of the
            // ValueListBinding used for layout_multiselect at id 164.
            case  LAYOUT_LAYOUTRADIOBTNIMAGE: {
                if ("layout/layout_radio_btn_image_0".equals(tag)) {
                    return new ValueListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_radio_btn_image is invalid. Received: " + tag);
            }
            // Local id 167. layout_text yields FormFieldBinding2.
            case  LAYOUT_LAYOUTTEXT: {
                if ("layout/layout_text_0".equals(tag)) {
                    return new FormFieldBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_text is invalid. Received: " + tag);
            }
            case  LAYOUT_MATERIALSEARCHVIEW: {
                if ("layout/material_search_view_0".equals(tag)) {
                    return new MaterialSearchViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for material_search_view is invalid. Received: " + tag);
            }
            // Local id 169. The four product carousel layouts take ids 169 to 172 in name order:
            // first, fourth, second, third. Their binding types are
            // ProductCarouselFirstLayoutBinding, ProductCarouselBinding, CarouselBinding2 and
            // CarouselProductBinding respectively.
            case  LAYOUT_PRODUCTCAROUSELFIRSTLAYOUT: {
                if ("layout/product_carousel_first_layout_0".equals(tag)) {
                    return new ProductCarouselFirstLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for product_carousel_first_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_PRODUCTCAROUSELFOURTHLAYOUT: {
                if ("layout/product_carousel_fourth_layout_0".equals(tag)) {
                    return new ProductCarouselBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for product_carousel_fourth_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_PRODUCTCAROUSELSECONDLAYOUT: {
                if ("layout/product_carousel_second_layout_0".equals(tag)) {
                    return new CarouselBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for product_carousel_second_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_PRODUCTCAROUSELTHIRDLAYOUT: {
                if ("layout/product_carousel_third_layout_0".equals(tag)) {
                    return new CarouselProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for product_carousel_third_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_QTYPOPUPMENU: {
                if ("layout/qty_popup_menu_0".equals(tag)) {
                    return new QtyPopupMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for qty_popup_menu is invalid. Received: " + tag);
            }
            // Local id 174. rich_edit_text yields RichEditorToolbarBinding, while
            // text_input_with_editor (id 175) yields RichTextFieldBinding.
            case  LAYOUT_RICHEDITTEXT: {
                if ("layout/rich_edit_text_0".equals(tag)) {
                    return new RichEditorToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rich_edit_text is invalid. Received: " + tag);
            }
            case  LAYOUT_TEXTINPUTWITHEDITOR: {
                if ("layout/text_input_with_editor_0".equals(tag)) {
                    return new RichTextFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for text_input_with_editor is invalid. Received: " + tag);
            }
            case  LAYOUT_TEXTINPUTWITHOUTEDITOR: {
                if ("layout/text_input_without_editor_0".equals(tag)) {
                    return new TextInputWithoutEditorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for text_input_without_editor is invalid. Received: " + tag);
            }
            // Local id 177, the highest id; (177 - 1) / 50 = 3 keeps it in this method. The wish
            // list popup menu yields AddRemoveBinding.
            case  LAYOUT_WISHLISTPOPUPMENU: {
                if ("layout/wish_list_popup_menu_0".equals(tag)) {
                    return new AddRemoveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wish_list_popup_menu is invalid. Received: " + tag);
            }
            // Reached only when this method is called with an id outside 151 to 177. Every id in
            // that range has a case above.
            default:
                return null;
        }
    }
}
