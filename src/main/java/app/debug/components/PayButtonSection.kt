/*
 * Hosts the Google Pay view in Compose through AndroidView. The factory builds and initializes the
 * button, and the update callback enables it and attaches the click handler. A remembered error
 * flag, set by the factory when initialization fails, removes the view.
 */
package app.debug.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Native Google Pay button. It is no longer shown once initializing the button has failed.
 */
@Composable
fun PayButton(
    onClick: () -> Unit,
    allowedPaymentMethods: String,
    modifier: Modifier,
    type: PayButtonType = PayButtonType.Buy,
    radius: Dp = 100.dp,
    enabled: Boolean = true,
    onError: (Throwable) -> Unit = {},
) {
    // This flag is shared with the factory and update callbacks; it survives recomposition and
    // starts false in each new composition.
    val hasError = remember { mutableStateOf(false) }

    // Dp becomes whole pixels at the current density, e.g. 100.dp at density 2.75 gives 275.
    val radiusPx = with(LocalDensity.current) { radius.toPx() }.toInt()
    if (!hasError.value) {
        // The click lambda checks enabled at click time, so a click does nothing while it is
        // false.
        AndroidView(
            factory = remember(allowedPaymentMethods, radiusPx) {
                PayButtonFactory(radiusPx, allowedPaymentMethods, onError, hasError)
            },
            modifier = modifier,
            update = remember(onClick, enabled) { PayButtonCallbacks(0, hasError, { if (enabled) onClick() }) },
        )
    }
}
