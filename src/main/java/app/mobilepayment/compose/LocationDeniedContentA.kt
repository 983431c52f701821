/*
 * Shows the location-denied dialog and routes both of its actions to one onAction callback,
 * passing false on dismiss and true on confirm.
 */
package app.mobilepayment.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import com.alvora.tbapp.R
import androidx.compose.ui.res.stringResource

@Composable
fun AnimatedVisibilityScope.LocationDeniedContentA(
    onAction: (Boolean) -> Unit
) {
    // Remembered per onAction so the dialog receives the same lambda instances across
    // recompositions until the callback itself changes.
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
