/*
 * Draws a sheet-height page for a 3-DS check: a header with a close icon and a title, a web view
 * built once by WebViewFactory, and a centred spinner. The remembered isPageLoading flag is handed
 * to the factory and decides whether the spinner is drawn. The view model, the close callback and
 * the error string go only to the factory. The url reaches the web view solely through the update
 * block of AndroidView.
 */
package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.checkout.viewmodel.CheckoutStateViewModel
import ralvolor.noRippleClickable
import ralvolor.textStyle
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R

object ThreeDsFlowScreen {
    /**
     * This draws a close button, a title, a web view for url and a loading indicator.
     */
    @JvmStatic
    @Composable
    fun ThreeDsFlow(
        url: String?,
        checkoutViewModel: CheckoutStateViewModel,
        onCloseIconClicked: () -> Unit,
    ) {
        val string = stringResource(R.string.page_checkout_three_ds_flow_failed_error)
        // Starts true so the spinner shows until something clears the flag; this screen never sets
        // it back to true.
        val isPageLoading: MutableState<Boolean> = remember { mutableStateOf(true) }
        // The sheet takes 85% of the display height.
        val sheetHeight = (LocalConfiguration.current.screenHeightDp * 0.85f).dp
        // One value serves as both the outer padding and the gap between the icon and the title.
        val spacing = 16.dp

        // outer box
        Box(modifier = Modifier.height(sheetHeight).padding(spacing)) {
            Column {
                // header row
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Clicking the icon calls onCloseIconClicked through noRippleClickable, and
                    // the icon has no content description.
                    Image(
                        painter = painterResource(R.drawable.ic_close_icon),
                        contentDescription = null,
                        modifier = Modifier.noRippleClickable(onCloseIconClicked),
                    )
                    Spacer(modifier = Modifier.width(spacing))
                    Text(
                        text = stringResource(R.string.page_checkout_three_ds_flow_title),
                        style = textStyle(ColorTokens.textPrimary, 20.sp),
                    )
                }

                // web view
                Spacer(modifier = Modifier.height(24.dp))
                // The factory depends on the view model, the callback and the error string, never
                // on url. A new url alone keeps the same factory and only loads the page.
                val factory = remember(checkoutViewModel, onCloseIconClicked, string) {
                    WebViewFactory(checkoutViewModel, string, onCloseIconClicked, isPageLoading)
                }
                // On each update, a non-null url is loaded only when it differs from the view's
                // current url, so recompositions with the same url do not reload it; a null url
                // leaves the view as it is.
                AndroidView(
                    factory = factory,
                    modifier = Modifier.fillMaxWidth(),
                    update = { webView -> url?.let { if (webView.url != it) webView.loadUrl(it) } },
                )
            }

            // loading indicator
            if (isPageLoading.value) {
                // Drawn after the Column inside the Box, so it sits centred on top of the web view
                // while the flag is true.
                CircularProgressIndicator(
                    modifier = Modifier.size(35.dp).align(Alignment.Center),
                    color = ColorTokens.primary,
                )
            }
        }
    }
}
