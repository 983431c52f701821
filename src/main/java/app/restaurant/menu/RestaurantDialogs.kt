package app.restaurant.menu

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.restaurant.menu.RestaurantEvent.RestaurantDialog
import app.ui.snackbar.SnackbarMessage
import com.alvora.tbapp.R

/** What confirming a restaurant dialog does: allow an age-restricted order, use the offered promo code, or just close. */
enum class RestaurantDialogType { AGE_RESTRICTION, PROMO_CODE, GENERAL }

/** The restaurant page's dialogs: a general message (with the permit-code choice when it offers one); the other dialog events show nothing. */
@Composable
fun RestaurantDialogs(
    dialog: RestaurantDialog,
    onMinimumNotReached: () -> Unit,
    onDismiss: () -> Unit,
    onConfirmed: (RestaurantDialogType) -> Unit,
) {
    if (dialog !is RestaurantDialog.General) return
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(dialog.message) },
        confirmButton = {
            TextButton(onClick = { onConfirmed(if (dialog.showPermitCode) RestaurantDialogType.PROMO_CODE else RestaurantDialogType.GENERAL) }) {
                Text(stringResource(R.string.ok))
            }
        },
    )
}

/** The restaurant page's snackbar: the message with its action. */
@Composable
fun RestaurantSnackbar(message: SnackbarMessage, modifier: Modifier) {
    Snackbar(modifier = modifier, action = { TextButton(onClick = message.onAction) { Text(message.actionLabel) } }) {
        Text(message.message)
    }
}
