package com.lorvilia.mobikul.helpers

import android.content.Context
import java.util.Locale

class LocaleUtils {

    companion object {

        /** Switches the app's language to the stored store code (e.g. "en", "ar"); none stored keeps the device's. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun changeLanguage(context: Context) {
            val storeCode = AppSharedPref.getStoreCode(context)
            val locale = if (storeCode.isEmpty()) Locale.getDefault() else Locale(storeCode)
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
