/*
 * Handles one of three jobs, chosen by type: storing a callback, storing a field-id list, or
 * loading the stored string into a WebView.
 */
package app.checkout2

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewLambda(
    private val type: Int,
    private val state: MutableState<Any?>?
) : Function1<Any?, Unit> {
    override fun invoke(
        p1: Any?
    ): Unit {
        when (type) {
            0 -> {
                val callback = p1 as (() -> Unit)
                // Requires a non-null state, or the !! throws a NullPointerException. Branch 1
                // tolerates a null state.
                state!!.value = callback
            }
            1 -> {
                val fieldIds = p1 as List<*>?
                val innerState = state
                if (innerState != null) {
                    innerState.value = fieldIds
                }
            }
            else -> {
                // The stored value must be a String, or the cast throws. The state must also be
                // non-null.
                val webView = p1 as WebView
                webView.loadUrl(
                    state!!.value as String
                )
            }
        }
    }
}
