/*
 * Keeps every clicked link out of the CMS page's WebView. Links containing goo.gl are sent as a
 * view intent limited to a single maps app package, and all other links open through
 * CustomTabsHelper. Both overloads apply the same rule: one takes request objects on API 24 and
 * up, the other takes plain URL strings.
 */
package app.listeners

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorvilia.mobikul.activities.CmsPageActivity
import com.lorvilia.mobikul.helpers.CustomTabsHelper

class CmsPageWebViewClient(private val activity: CmsPageActivity) : WebViewClient() {

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (request.url.toString().contains("goo.gl")) {
            val uri = Uri.parse(request.url.toString())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.`package` = "com.google.android.apps.maps"
            // If no installed app resolves the intent, nothing opens, yet true is still returned,
            // so the WebView does not load the link either.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
            return true
        }

        val mUrl = request.url.toString()
        CustomTabsHelper.openTab(activity, mUrl)
        // Because both overloads return true for every URL, the WebView never follows a clicked
        // link itself.
        return true
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.contains("goo.gl")) {
            val mUri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, mUri)
            intent.`package` = "com.google.android.apps.maps"
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
            return true
        }

        val mUrl = url
        CustomTabsHelper.openTab(activity, mUrl)
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.webView.visibility = View.VISIBLE
    }
}
