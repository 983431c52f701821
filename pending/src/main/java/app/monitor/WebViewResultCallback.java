/*
 * Takes the string result of a WebView JavaScript evaluation and passes three actions, built from
 * the WebView, the bridge and its channel config, to TaskDispatcher.dispatch.
 */
package app.monitor;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import clarity.util.TaskDispatcher;

public final class WebViewResultCallback implements ValueCallback {
    public final WebView webView;
    public final WebViewBridge handler;
    public final WebViewBridge.ChannelConfig handlerCallback;

    public WebViewResultCallback(WebView webView, WebViewBridge handler, WebViewBridge.ChannelConfig handlerCallback) {
        this.webView = webView;
        this.handler = handler;
        this.handlerCallback = handlerCallback;
    }

    @Override
    public final void onReceiveValue(Object result) {
        // The result is cast to String, so any value that is not a string throws
        // ClassCastException here.
        String value = (String) result;
        TaskDispatcher.dispatch(new WebViewBridge$ResultAction(this.webView, this.handler, this.handlerCallback, value), new WebViewBridge$ChannelAction(this.handler, this.handlerCallback), new WebViewBridge$WebViewAction(this.webView, this.handler));
    }
}
