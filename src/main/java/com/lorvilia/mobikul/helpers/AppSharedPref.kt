/*
 * Every accessor opens its file by name in MODE_PRIVATE and reads or writes one key; setters use
 * apply(), so a new value is visible at once and reaches disk later. Missing keys fall back to
 * fixed defaults: empty strings for most text values, "1" for store and website, 2 for view type,
 * false for condition, and true for splash, on-boarding and wishlist. The cached address, the
 * checkout attributes and the hide-price settings are kept as JSON strings through one Jackson
 * mapper. getSharedPreferenceEditor bypasses the key constants, so callers writing the same files,
 * as the login handler does, must use identical literal names.
 */
package com.lorvilia.mobikul.helpers

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.lorvilia.mobikul.models.homepage.HidePriceConfig
import com.lorvilia.mobikul.models.checkout.GetAttributeResponseModel
import com.lorvilia.mobikul.models.user.AddressDetailsData

/**
 * The app's stored settings, in two preference files: "customerPreference" holds the signed-in
 * customer (cleared whole on logout or account deletion), "configurationPreference" the store,
 * website, currency and the app's own flags.
 */
class AppSharedPref {

    companion object {

        /**
         * Renaming a file here alone would split the data, since callers of
         * getSharedPreferenceEditor pass these names as literals.
         */
        private const val CUSTOMER_PREF = "customerPreference"
        private const val CONFIGURATION_PREF = "configurationPreference"

        // customerPreference keys
        private const val KEY_IS_LOGGED_IN = "isLoggedIn"
        /**
         * The login handler writes these customer keys by literal name; a key renamed only here
         * would read back as its default.
         */
        private const val KEY_CUSTOMER_TOKEN = "customerToken"
        private const val KEY_CUSTOMER_ID = "customerId"
        private const val KEY_CUSTOMER_NAME = "customerName"
        private const val KEY_CUSTOMER_EMAIL = "customerEmail"
        private const val KEY_CUSTOMER_IMAGE_URL = "customerImageUrl"
        private const val KEY_CUSTOMER_BANNER_URL = "customerBannerUrl"
        /**
         * Stored as an Int but handed out as a String by getQuoteId.
         */
        private const val KEY_QUOTE_ID = "quoteId"
        private const val KEY_CUSTOMER_CACHED_NEW_ADDRESS = "customerCachedNewAddress"
        /**
         * Although it is checkout data, this key lives in configurationPreference, so clearing the
         * customer file leaves it in place.
         */
        private const val KEY_GET_ATTRIBUTE_RESPONSE_DATA = "getAttributeResponseData"

        // configurationPreference keys
        private const val KEY_STORE_ID = "storeId"
        private const val KEY_STORE_CODE = "storeCode"
        private const val KEY_STORE_LABEL = "storeLabel"
        private const val KEY_WEBSITE_ID = "websiteId"
        private const val KEY_WEBSITE_LABEL = "websiteLabel"
        private const val KEY_CURRENCY_CODE = "currencyCode"
        private const val KEY_CURRENCY_LABEL = "currencyLabel"
        /**
         * Unlike the other strings here, this one reads as null, not "", until a token is stored.
         */
        private const val KEY_FCM_TOKEN = "fcmToken"
        private const val KEY_VIEW_TYPE = "viewType"
        private const val KEY_CONDITION = "condition"
        private const val KEY_SHOW_SPLASH = "showSplash"
        /**
         * Stored as a Boolean, not as a version number.
         */
        private const val KEY_SHOW_ON_BOARD_VERSION = "showOnBoardVersion"
        private const val KEY_WISHLIST_ENABLED = "wishlistEnabled"
        private const val KEY_HIDE_PRICE_DATA = "hidePriceData"
        private const val KEY_APP_THEME_TEXT_COLOR = "appThemeTextColor"

        /** Store and website of a first start; the server's default store view. */
        private const val DEFAULT_STORE_ID = "1"
        private const val DEFAULT_WEBSITE_ID = "1"

        /** Catalogue view: 1 list, 2 grid. */
        private const val DEFAULT_VIEW_TYPE = 2

        /**
         * Turning off FAIL_ON_UNKNOWN_PROPERTIES lets stored JSON whose fields the model no longer
         * has still be read; fields missing from the JSON keep the model's own defaults, and JSON
         * that is not valid still makes readValue throw.
         */
        private val objectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        /**
         * Android keeps one SharedPreferences instance per file name in the process, so opening
         * the file on each call does not reread it from disk.
         */
        private fun customerPref(context: Context): SharedPreferences =
                context.getSharedPreferences(CUSTOMER_PREF, Context.MODE_PRIVATE)

        private fun configurationPref(context: Context): SharedPreferences =
                context.getSharedPreferences(CONFIGURATION_PREF, Context.MODE_PRIVATE)

        /**
         * Nothing is saved until the caller calls apply() or commit() on the returned editor.
         */
        @JvmStatic
        fun getSharedPreferenceEditor(context: Context, preferenceFile: String): SharedPreferences.Editor =
                context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE).edit()

        // ---- customer ----

        @JvmStatic
        fun isLoggedIn(context: Context): Boolean = customerPref(context).getBoolean(KEY_IS_LOGGED_IN, false)

        /**
         * With a non-null default, getString returns that default for an absent key, so the !!
         * does not fail there; a value stored under the key with another type throws
         * ClassCastException instead.
         */
        @JvmStatic
        fun getCustomerToken(context: Context): String = customerPref(context).getString(KEY_CUSTOMER_TOKEN, "")!!

        @JvmStatic
        fun getCustomerId(context: Context): String = customerPref(context).getString(KEY_CUSTOMER_ID, "")!!

        @JvmStatic
        fun getCustomerName(context: Context): String = customerPref(context).getString(KEY_CUSTOMER_NAME, "")!!

        @JvmStatic
        fun getCustomerEmail(context: Context): String = customerPref(context).getString(KEY_CUSTOMER_EMAIL, "")!!

        @JvmStatic
        fun getCustomerImageUrl(context: Context): String = customerPref(context).getString(KEY_CUSTOMER_IMAGE_URL, "")!!

        @JvmStatic
        fun setCustomerImageUrl(context: Context, url: String) {
            // apply() updates memory at once and writes to disk asynchronously, so a process
            // killed right after may lose the change.
            customerPref(context).edit().putString(KEY_CUSTOMER_IMAGE_URL, url).apply()
        }

        @JvmStatic
        fun getCustomerBannerUrl(context: Context): String = customerPref(context).getString(KEY_CUSTOMER_BANNER_URL, "")!!

        @JvmStatic
        fun setCustomerBannerUrl(context: Context, url: String) {
            customerPref(context).edit().putString(KEY_CUSTOMER_BANNER_URL, url).apply()
        }

        /** The address last entered for checkout, kept with the customer's data. */
        @JvmStatic
        fun getCustomerCachedNewAddress(context: Context): AddressDetailsData {
            // With nothing stored, this gives an empty AddressDetailsData rather than null.
            val json = customerPref(context).getString(KEY_CUSTOMER_CACHED_NEW_ADDRESS, null) ?: return AddressDetailsData()
            return objectMapper.readValue(json, AddressDetailsData::class.java)
        }

        @JvmStatic
        fun setCustomerCachedNewAddress(context: Context, address: AddressDetailsData) {
            customerPref(context).edit().putString(KEY_CUSTOMER_CACHED_NEW_ADDRESS, objectMapper.writeValueAsString(address)).apply()
        }

        /** The checkout's custom fields as checkout last loaded them; null before the first load. */
        @JvmStatic
        fun getGetAttributeResponseData(context: Context): GetAttributeResponseModel? {
            val json = configurationPref(context).getString(KEY_GET_ATTRIBUTE_RESPONSE_DATA, null) ?: return null
            // Stored JSON that no longer parses throws from readValue instead of returning null.
            return objectMapper.readValue(json, GetAttributeResponseModel::class.java)
        }

        @JvmStatic
        fun setGetAttributeResponseData(context: Context, attributes: GetAttributeResponseModel) {
            configurationPref(context).edit().putString(KEY_GET_ATTRIBUTE_RESPONSE_DATA, objectMapper.writeValueAsString(attributes)).apply()
        }

        /** The cart (quote) of a guest or customer; "0" while there is none. */
        @JvmStatic
        fun getQuoteId(context: Context): String = customerPref(context).getInt(KEY_QUOTE_ID, 0).toString()

        @JvmStatic
        fun setQuoteId(context: Context, quoteId: Int) {
            // For example, setQuoteId(1234) makes getQuoteId return "1234"; before any call it
            // returns "0".
            customerPref(context).edit().putInt(KEY_QUOTE_ID, quoteId).apply()
        }

        // ---- store, website, currency ----

        @JvmStatic
        fun getStoreId(context: Context): String = configurationPref(context).getString(KEY_STORE_ID, DEFAULT_STORE_ID)!!

        /**
         * Until this is called, getStoreId answers DEFAULT_STORE_ID, "1".
         */
        @JvmStatic
        fun setStoreId(context: Context, storeId: String) {
            configurationPref(context).edit().putString(KEY_STORE_ID, storeId).apply()
        }

        @JvmStatic
        fun getStoreCode(context: Context): String = configurationPref(context).getString(KEY_STORE_CODE, "")!!

        @JvmStatic
        fun setStoreCode(context: Context, storeCode: String) {
            configurationPref(context).edit().putString(KEY_STORE_CODE, storeCode).apply()
        }

        @JvmStatic
        fun setStoreLabel(context: Context, storeLabel: String) {
            configurationPref(context).edit().putString(KEY_STORE_LABEL, storeLabel).apply()
        }

        @JvmStatic
        fun getWebsiteId(context: Context): String = configurationPref(context).getString(KEY_WEBSITE_ID, DEFAULT_WEBSITE_ID)!!

        @JvmStatic
        fun setWebsiteId(context: Context, websiteId: String) {
            configurationPref(context).edit().putString(KEY_WEBSITE_ID, websiteId).apply()
        }

        @JvmStatic
        fun setWebsiteLabel(context: Context, websiteLabel: String) {
            configurationPref(context).edit().putString(KEY_WEBSITE_LABEL, websiteLabel).apply()
        }

        /** "" means the store's default currency. */
        @JvmStatic
        fun getCurrencyCode(context: Context): String = configurationPref(context).getString(KEY_CURRENCY_CODE, "")!!

        @JvmStatic
        fun setCurrencyCode(context: Context, currencyCode: String) {
            configurationPref(context).edit().putString(KEY_CURRENCY_CODE, currencyCode).apply()
        }

        @JvmStatic
        fun setCurrencyLabel(context: Context, currencyLabel: String) {
            configurationPref(context).edit().putString(KEY_CURRENCY_LABEL, currencyLabel).apply()
        }

        // ---- app configuration ----

        @JvmStatic
        fun getFcmToken(context: Context): String? = configurationPref(context).getString(KEY_FCM_TOKEN, null)

        @JvmStatic
        fun setFcmToken(context: Context, token: String) {
            configurationPref(context).edit().putString(KEY_FCM_TOKEN, token).apply()
        }

        /**
         * Until setViewType runs, this answers 2.
         */
        @JvmStatic
        fun getViewType(context: Context): Int = configurationPref(context).getInt(KEY_VIEW_TYPE, DEFAULT_VIEW_TYPE)

        @JvmStatic
        fun setViewType(context: Context, viewType: Int) {
            configurationPref(context).edit().putInt(KEY_VIEW_TYPE, viewType).apply()
        }

        /**
         * False until setCondition(true) has been stored.
         */
        @JvmStatic
        fun getCondition(context: Context): Boolean = configurationPref(context).getBoolean(KEY_CONDITION, false)

        @JvmStatic
        fun setCondition(context: Context, condition: Boolean) {
            configurationPref(context).edit().putBoolean(KEY_CONDITION, condition).apply()
        }

        /**
         * True on a fresh install; only setShowSplash(false) turns it off.
         */
        @JvmStatic
        fun isShowSplash(context: Context): Boolean = configurationPref(context).getBoolean(KEY_SHOW_SPLASH, true)

        @JvmStatic
        fun setShowSplash(context: Context, showSplash: Boolean) {
            configurationPref(context).edit().putBoolean(KEY_SHOW_SPLASH, showSplash).apply()
        }

        /** On-boarding is due while this is true, as it is for a new user. */
        @JvmStatic
        fun getShowOnBoardVersion(context: Context): Boolean = configurationPref(context).getBoolean(KEY_SHOW_ON_BOARD_VERSION, true)

        @JvmStatic
        fun setShowOnBoardVersion(context: Context, showOnBoard: Boolean) {
            configurationPref(context).edit().putBoolean(KEY_SHOW_ON_BOARD_VERSION, showOnBoard).apply()
        }

        /**
         * True unless false has been stored under this key; this class has no setter for it.
         */
        @JvmStatic
        fun isWishlistEnabled(context: Context): Boolean = configurationPref(context).getBoolean(KEY_WISHLIST_ENABLED, true)

        /** The theme's text colour as "#rrggbb"; "" keeps the app's own colours. */
        @JvmStatic
        fun getAppThemeTextColor(context: Context): String = configurationPref(context).getString(KEY_APP_THEME_TEXT_COLOR, "")!!

        /** The shop's hide-price settings, as the home page gives them. */
        fun setHidePriceData(context: Context, hidePriceConfig: HidePriceConfig) {
            // Without @JvmStatic, Java callers reach this method through AppSharedPref.Companion.
            configurationPref(context).edit().putString(KEY_HIDE_PRICE_DATA, objectMapper.writeValueAsString(hidePriceConfig)).apply()
        }

        /** Hide-price settings as stored JSON; the default hides nothing. */
        @JvmStatic
        fun getHidePriceData(context: Context): HidePriceConfig {
            // The JSON is parsed on every call, so each caller gets a new instance, and changing
            // it does not change what is stored.
            val json = configurationPref(context).getString(KEY_HIDE_PRICE_DATA, null) ?: return HidePriceConfig()
            return objectMapper.readValue(json, HidePriceConfig::class.java)
        }
    }
}
