package app.monitor

import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * Tells whether a weak reference points to the given web view.
 */
internal class WebViewMatcher(
    private val webView: WebView,
) : (WeakReference<WebView>) -> Boolean {
    /**
     * A cleared reference returns null, so it never matches a live view.
     */
    override fun invoke(ref: WeakReference<WebView>) = ref.get() == webView
}
