/*
 * Builds a new WebView for each Context, full width with its height wrapping the content. It gets
 * a ThreeDsWebViewClient that carries the view model, url, callback and state, and it has images
 * and JavaScript turned on.
 */
package app.checkout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.checkout.viewmodel.CheckoutStateViewModel

class WebViewFactory(
        private val viewModel: CheckoutStateViewModel,
        private val url: String,
        private val callback: () -> Unit,
        private val state: MutableState<Boolean>,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val view = WebView(context)
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        view.webViewClient = ThreeDsWebViewClient(viewModel, url, callback, state)
        val settings = view.settings
        settings.loadsImagesAutomatically = true
        settings.javaScriptEnabled = true
        // Every load goes to the network without the cache, and the software layer draws the view
        // without hardware acceleration.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return view
    }
}
