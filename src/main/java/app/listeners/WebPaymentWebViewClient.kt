package app.listeners

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorvilia.mobikul.activities.WebPaymentActivity

/**
 * Ends the web payment when the shop's page reaches one of its end URLs: success returns
 * RESULT_OK, cancel and failure count as the payment denied.
 */
class WebPaymentWebViewClient(private val activity: WebPaymentActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        when {
            activity.paymentSuccessUrls.any { url.startsWith(it) } -> {
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            activity.paymentCancelUrls.any { url.startsWith(it) } || activity.paymentFailureUrls.any { url.startsWith(it) } ->
                activity.handlePaymentDenied()
        }
    }
}
