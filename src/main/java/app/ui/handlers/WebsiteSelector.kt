/*
 * Switches to a chosen website. It saves the website's id and name when present, resets the store
 * id to "0", and turns off the splash flag. It then starts SplashScreenActivity from the tapped
 * view's context.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import com.lorvilia.mobikul.activities.SplashScreenActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.homepage.WebsiteData

class WebsiteSelector {

    fun selectWebsite(view: View, data: WebsiteData) {
        // A null id or name keeps the previously saved value, while the store id is reset in every
        // case.
        data.id?.let { AppSharedPref.setWebsiteId(view.context, it) }
        data.name?.let { AppSharedPref.setWebsiteLabel(view.context, it) }
        AppSharedPref.setStoreId(view.context, "0")
        AppSharedPref.setShowSplash(view.context, false)
        view.context.startActivity(
            Intent(
                view.context,
                SplashScreenActivity::class.java
            )
        )
    }
}
