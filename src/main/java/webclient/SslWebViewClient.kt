package webclient

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView client of the card pages: each request is offered to [listener] first and loaded by the
 * WebView only when the listener does not take it. SSL errors keep the default handling, which
 * cancels the load.
 */
class SslWebViewClient : WebViewClient() {
    var listener: WebViewUrlListener? = null

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request != null && listener?.shouldOverride(request) == true) {
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
