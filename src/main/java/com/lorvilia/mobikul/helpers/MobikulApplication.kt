package com.lorvilia.mobikul.helpers

import android.app.Application
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.network.ApiClient

/**
 * The application: points the server calls at the shop when it starts. Screens ask it for the
 * screens a build may replace (the home page; later the login and sign-up screen and the product
 * page).
 */
open class MobikulApplication : Application() {

    open val homePageClass: Class<*>
        get() = HomeActivity::class.java

    override fun onCreate() {
        super.onCreate()
        ApiClient.init(this)
    }
}
