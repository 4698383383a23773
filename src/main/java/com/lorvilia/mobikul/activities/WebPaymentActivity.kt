/*
 * Runs a payment page inside a WebView and hands the outcome back to the screen that started it.
 * onCreate reads a start URL and three URL lists (success, cancel, failure) from the intent,
 * clears all cookies, then loads the page through a WebPaymentWebViewClient that is given this
 * activity. The lists are public, so code holding the activity can read them. The screen closes
 * through handlePaymentDenied, or through a confirmation dialog when Back is pressed.
 */
package com.lorvilia.mobikul.activities

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.webkit.CookieManager
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityWebPaymentBinding
import app.listeners.WebPaymentFinishListener
import app.listeners.WebPaymentWebViewClient
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.ToastHelper

class WebPaymentActivity : BaseActivity() {

    companion object {
        /**
         * This is the same value as Android's RESULT_CANCELED, so callers see a denied payment as
         * a normal cancel.
         */
        const val resultCanceled = 0
    }

    private lateinit var mBinding: ActivityWebPaymentBinding

    private var startPaymentUrl: String? = null

    var paymentSuccessUrls = ArrayList<String>()

    var paymentCancelUrls = ArrayList<String>()

    var paymentFailureUrls = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_payment)

        initSupportActionBar()

        // Getting Data from bundle
        startPaymentUrl = intent.extras?.getString("startPaymentUrl")

        // The caller must supply all three lists, because the non-null cast throws if an extra is
        // missing.
        paymentSuccessUrls = intent?.extras?.getStringArrayList("paymentSuccessUrl") as ArrayList<String>

        paymentCancelUrls = intent?.extras?.getStringArrayList("paymentCancelUrl") as ArrayList<String>

        paymentFailureUrls = intent?.extras?.getStringArrayList("paymentFailureUrl") as ArrayList<String>

        mBinding.webView.requestFocus(View.FOCUS_DOWN)

        mBinding.webView.webViewClient = WebPaymentWebViewClient(this)

        // Clearing cookies keeps an earlier session out of this payment. From API 21 the call runs
        // asynchronously with no callback.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().removeAllCookies(null);
        }else{
            CookieManager.getInstance().removeAllCookie();
        }

        // With no start URL, the WebView stays blank.
        startPaymentUrl?.let { mBinding.webView.loadUrl(it) }

        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.domStorageEnabled = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true without inflating anything shows an empty menu.
        return true
    }

    fun handlePaymentDenied() {
        ToastHelper.showToast(this, getString(R.string.payment_denied))
        // The starting intent is sent back as the result data.
        setResult(resultCanceled, intent)
        finish()
    }

    // init Toolbar
    override fun initSupportActionBar() {
        supportActionBar?.title = getString(R.string.activity_title_web_payment)
        super.initSupportActionBar()
    }

    override fun onBackPressed() {
        // Back does not close the screen directly. The cancel choice in the dialog goes to
        // WebPaymentFinishListener.
        AlertDialogHelper.showNewCustomDialog(
            this@WebPaymentActivity, getString(R.string.cancel_payment), getString(R.string.cancel_payment_alert_msg),
            true, getString(R.string.cancel_payment), WebPaymentFinishListener(this@WebPaymentActivity), getString(R.string.dismiss)
        )
    }
}
