package webclient

import android.webkit.WebResourceRequest

/**
 * Decides which of the pages a [SslWebViewClient] is asked to load are handled by the app.
 */
interface WebViewUrlListener {
    /**
     * True when the app handled [request] and the WebView must not load it.
     */
    fun shouldOverride(request: WebResourceRequest): Boolean
}
