package com.lorvilia.mobikul.models.homepage

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.databinding.BaseObservable

/**
 * The settings sheet's switches, each saved as soon as it changes: notifications (all of them, and
 * orders, offers and abandoned cart, which "all" gates), search history and recently viewed
 * products. Everything is on until switched off.
 */
class SettingsBottomSheetModel(private val context: Context) : BaseObservable() {

    companion object {
        private const val PREFERENCE_FILE = "configurationPreference"

        /** The field id the binding watches: the other notification switches follow this one. */
        private const val ALL_NOTIFICATION_FIELD = 1
    }

    private val preferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)

    var allNotification: Boolean
        get() = preferences.getBoolean("allNotification", true)
        set(value) {
            preferences.edit().putBoolean("allNotification", value).apply()
            notifyPropertyChanged(ALL_NOTIFICATION_FIELD)
        }

    var ordersNotification: Boolean
        get() = preferences.getBoolean("ordersNotification", true)
        set(value) = preferences.edit().putBoolean("ordersNotification", value).apply()

    var offersNotification: Boolean
        get() = preferences.getBoolean("offersNotification", true)
        set(value) = preferences.edit().putBoolean("offersNotification", value).apply()

    var abandonedCartNotification: Boolean
        get() = preferences.getBoolean("abandonedCartNotification", true)
        set(value) = preferences.edit().putBoolean("abandonedCartNotification", value).apply()

    var searchHistory: Boolean
        get() = preferences.getBoolean("searchHistory", true)
        set(value) = preferences.edit().putBoolean("searchHistory", value).apply()

    var recentlyViewedProducts: Boolean
        get() = preferences.getBoolean("recentlyViewedProducts", true)
        set(value) = preferences.edit().putBoolean("recentlyViewedProducts", value).apply()

    /** Opens the system's notification settings of the app. */
    fun goToSettings() {
        context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
    }
}
