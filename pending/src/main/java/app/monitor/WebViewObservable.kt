/*
 * Observable of ProgressCallbacks that also attaches and detaches WebViews and takes a FrameInfo
 * session, alone or with a WebView.
 */
package app.monitor

import android.webkit.WebView
import app.callbacks3.ProgressCallbacks
import app.model.FrameInfo

internal interface WebViewObservable : Observable<ProgressCallbacks> {
    fun attachWebView(webView: WebView)
    fun detachWebView(webView: WebView)
    fun setSession(value: FrameInfo)
    fun attachWebViewWithSession(webView: WebView, session: FrameInfo)
}
