package designsystem

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * A confirm-or-cancel dialog: [title], [description], and the two buttons labelled [confirmText]
 * and [cancelText]. Dismissing it (when [properties] allow) counts as cancel.
 */
@Composable
fun ConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: String,
    description: String,
    confirmText: String,
    cancelText: String,
    properties: DialogProperties = DialogProperties(),
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(cancelText) } },
        title = { Text(title) },
        text = { Text(description) },
        properties = properties
    )
}
