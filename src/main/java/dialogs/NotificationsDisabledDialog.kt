/*
 * Wraps a Material 3 AlertDialog and puts the caller's strings and callbacks into its slots. The
 * dialog stays up as long as it is composed, so the caller decides when it shows and must stop
 * composing it from its callbacks.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/** Tells the user that notifications are off, offering to open the system settings. */
@Composable
fun NotificationsDisabledDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    body: String,
    confirmText: String,
    cancelText: String,
    properties: DialogProperties = DialogProperties(),
) {
    // The cancel button and any dismiss request both call onDismiss, so the caller cannot tell
    // them apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(cancelText) } },
        title = { Text(title) },
        text = { Text(body) },
        properties = properties,
    )
}
