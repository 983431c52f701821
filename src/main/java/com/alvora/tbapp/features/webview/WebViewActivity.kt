package com.alvora.tbapp.features.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import webview.WebViewArgs

/** Shows one web page, given by the [WebViewArgs] in the intent's extras, with its title. */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = WebViewArgs.fromBundle(intent.extras ?: Bundle())
        args.title?.let { title = it }
        val webView = WebView(this).apply {
            // Links open inside this screen instead of leaving for a browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
        }
        setContentView(webView)
        webView.loadUrl(args.url)
    }
}
