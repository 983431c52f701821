/*
 * Loads the stored url into whichever WebView it is invoked with.
 */
package app.checkout

import android.webkit.WebView

class WebViewUrlLoader(
        private val url: String,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.loadUrl(url)
    }
}
