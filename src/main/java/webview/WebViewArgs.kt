package webview

import android.os.Bundle
import androidx.navigation.NavArgs

/** The page a web view screen opens: [url], and the [title] shown above it, if any. */
data class WebViewArgs(
    val url: String,
    val title: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
        putString("title", title)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs =
            WebViewArgs(
                url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Required argument \"url\" is missing"),
                title = bundle.getString("title"),
            )
    }
}
