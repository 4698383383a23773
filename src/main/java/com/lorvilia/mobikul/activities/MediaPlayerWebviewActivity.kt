/*
 * Reads the "videoUrl" extra and loads it into a full-screen web view. The web view runs
 * JavaScript, may start media without a tap, and keeps navigation inside itself, so an embedded
 * player can begin playing as the page loads.
 */
package com.lorvilia.mobikul.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding2
import com.kgpedidos.android.R

/**
 * Plays a product's video ("videoUrl", e.g. a YouTube link) in a web view filling the screen.
 */
class MediaPlayerWebviewActivity : BaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: WebViewBinding2 = DataBindingUtil.setContentView(this, R.layout.activity_media_player_webview)
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        // Lets the page start playback without a user gesture.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webChromeClient = WebChromeClient()
        // The WebViewClient keeps pages opened from links inside this web view instead of handing
        // them to a browser.
        webView.webViewClient = WebViewClient()
        initSupportActionBar()
        webView.loadUrl(intent.getStringExtra("videoUrl") ?: "")
    }
}
