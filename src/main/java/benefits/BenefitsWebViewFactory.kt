package benefits

import android.content.Context
import android.webkit.WebView

/** Builds the web view that an AndroidView hosts; its update callback loads the address into it. */
class BenefitsWebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context)
}
