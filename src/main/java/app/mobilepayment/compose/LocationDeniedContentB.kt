/*
 * Shows the location-denied dialog and reports its two actions through a single onAction callback:
 * false when dismissed, true when confirmed.
 */
package app.mobilepayment.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import com.alvora.tbapp.R
import androidx.compose.ui.res.stringResource

@Composable
fun AnimatedVisibilityScope.LocationDeniedContentB(
    onAction: (Boolean) -> Unit
) {
    // Keyed on onAction, so these lambdas stay stable across recompositions and are rebuilt only
    // when a new callback arrives.
    val onDismissRequest = remember(onAction) { { onAction(false) } }
    val onConfirm = remember(onAction) { { onAction(true) } }
    PermissionDialog(
        onDismissRequest = onDismissRequest,
        onConfirm = onConfirm,
        title = stringResource(R.string.page_search_address_error_denied_location_title),
        message = stringResource(R.string.page_search_address_error_denied_location_message),
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
