package app.address

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alvora.tbapp.R

/**
 * Tells that the chosen address lacks a house number: [onAddHouseNumber] goes back to type it,
 * [onCancel] and [onDismissRequest] just close the dialog.
 */
@Composable
fun MissingHouseNumberDialog(onAddHouseNumber: () -> Unit, onCancel: () -> Unit, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(R.string.missing_house_number_dialog_title)) },
        text = { Text(stringResource(R.string.missing_house_number_dialog_message)) },
        confirmButton = { TextButton(onClick = onAddHouseNumber) { Text(stringResource(R.string.missing_house_number_dialog_add)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.missing_house_number_dialog_cancel)) } },
    )
}
