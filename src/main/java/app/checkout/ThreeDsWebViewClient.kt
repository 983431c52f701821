/*
 * Web view client that clears a loading flag when pages finish. It also turns navigation to a
 * fixed fingerprint address into a StartThreeDsCheck action on the view model.
 */
package app.checkout

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import checkout.CheckoutAction
import app.checkout.viewmodel.CheckoutStateViewModel
import app.debug.screens.ShowFlagAction
import app.savedstate.ThreeDsFailureListener

class ThreeDsWebViewClient(
    val viewModel: CheckoutStateViewModel,
    val url: String,
    val onCloseIconClicked: () -> Unit,
    val isLoading: MutableState<Boolean>,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        isLoading.value = false
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the text "null" and never matches, and the prefix test is
        // case-sensitive.
        if ((request?.url).toString()
                .startsWith("https://www.food-orders.example/next/fingerprint", false)
        ) {
            val action = CheckoutAction.StartThreeDsCheck(
                request?.url,
                ShowFlagAction(onCloseIconClicked, 1),
                ThreeDsFailureListener(onCloseIconClicked, 2),
                url,
            )
            viewModel.dispatch(action)
        }
        // The superclass result is returned even after dispatching, so the dispatch alone does not
        // cancel the navigation.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
