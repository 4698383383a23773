package com.lorvilia.mobikul.helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri

class CustomTabsHelper {

    companion object {

        /** Opens a web page outside the app, in the browser. */
        @JvmStatic
        fun openTab(activity: Activity, url: String?) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
