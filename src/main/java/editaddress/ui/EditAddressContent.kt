/*
 * Keeps one address form in five string states seeded from the stored address. On every
 * recomposition it rebuilds an edited copy and a has-changes flag from those states. Saves and
 * deletions go through a Koin-provided view model on a coroutine scope tied to this composition. A
 * loading flag gates the save button, and a delete flag composes the confirmation dialog. Every
 * input is drawn by the same AddressField.
 */
package editaddress.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flowstate.Result2
import app.flowstate.UiResult
import app.groceries.ui.ColorTokens
import app.ui.compose2.iconButton
import app.ui.form2.drawTitleBar
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import designsystem.appTextFieldColors
import editaddress.AddressEditListener
import editaddress.viewmodel.EditAddressViewModelBase
import kotlinx.coroutines.launch
import modifiers.automationTag
import org.koin.androidx.compose.koinViewModel

/**
 * The edit-address screen, as its decompiled parts lay it out: a title bar (back cancels, the
 * delete icon asks to delete), the address's fields, and a save button enabled once a value
 * differs from the stored address. Saving updates the address on the backend and hands the result
 * to [actions]; deleting removes it and dismisses. A company address edits only its comments.
 */
@Composable
fun EditAddressContent(actions: AddressEditListener, userAddress: UserAddress) {
    // The view model is resolved from the nearest ViewModelStoreOwner, so it outlives
    // recomposition.
    val viewModel: EditAddressViewModelBase = koinViewModel()
    // Leaving the composition cancels this scope and any update or removal still running in it.
    val scope = rememberCoroutineScope()
    // Stays true while a save runs, which disables the button and blocks a second submit.
    val loading = remember { mutableStateOf(false) }
    val deleteRequested = remember { mutableStateOf(false) }
    // The states are remembered without keys, so they are seeded once; a different userAddress
    // passed later does not reset them. Null stored fields start as empty strings.
    val houseNumber = remember { mutableStateOf(userAddress.houseNumber.orEmpty()) }
    val entrance = remember { mutableStateOf(userAddress.entrance.orEmpty()) }
    val floor = remember { mutableStateOf(userAddress.floor.orEmpty()) }
    val apartment = remember { mutableStateOf(userAddress.apartmentNumber.orEmpty()) }
    val comments = remember { mutableStateOf(userAddress.comments.orEmpty()) }
    // Built again on each recomposition from the current field values, so a stored null that was
    // never typed into is saved as an empty string.
    val edited = userAddress.copy(
        houseNumber = houseNumber.value, entrance = entrance.value, floor = floor.value,
        apartmentNumber = apartment.value, comments = comments.value,
    )
    // For a company address, only comments count: they must be non-empty and differ from the
    // stored value. Otherwise the house number must be non-empty and some field must differ. For
    // example, stored entrance null and typed "B" compares "B" with "" and enables save, while
    // clearing the house number disables it.
    val hasChanges = if (userAddress.isCompanyAddress) comments.value.isNotEmpty() && comments.value != userAddress.comments
        else houseNumber.value.isNotEmpty() && (houseNumber.value != userAddress.houseNumber || entrance.value != userAddress.entrance.orEmpty() ||
            floor.value != userAddress.floor.orEmpty() || apartment.value != userAddress.apartmentNumber.orEmpty() || comments.value != userAddress.comments.orEmpty())
    Scaffold(
        topBar = {
            drawTitleBar(
                title = userAddress.addressDisplayName.orEmpty(),
                navigationIcon = iconButton(onClick = { actions.onCancel() }),
                actionIconRes = R.drawable.ic_delete,
                onActionClick = { deleteRequested.value = true },
            )
        },
        bottomBar = {
            Button(
                onClick = {
                    loading.value = true
                    scope.launch {
                        // After success, loading stays true, so the button remains disabled. Only
                        // a failure re-enables it for a retry.
                        if (viewModel.updateAddress(edited) is Result2.Success) actions.onAddressSelected(edited) else loading.value = false
                    }
                },
                enabled = hasChanges && !loading.value,
                modifier = Modifier.fillMaxWidth().padding(16.dp).height(50.dp).automationTag("editAddressSaveButton"),
                shape = RoundedCornerShape(800.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.buttonColor),
            ) { Text(stringResource(R.string.dialog_edit_address_send_button_text)) }
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            // City and street are shown read-only and are copied unchanged into the edited
            // address.
            Text("${userAddress.cityName.orEmpty()}, ${userAddress.streetName.orEmpty()}")
            // Matches hasChanges, where a company address can change only its comments.
            val editable = !userAddress.isCompanyAddress
            AddressField(houseNumber, R.string.dialog_edit_address_house_number_hint, editable)
            AddressField(entrance, R.string.dialog_edit_address_entrance_hint, editable)
            AddressField(floor, R.string.dialog_edit_address_floor_hint, editable)
            AddressField(apartment, R.string.dialog_edit_address_apartment_hint, editable)
            AddressField(comments, R.string.dialog_edit_address_comments_hint, true)
        }
        // The OK button launches the removal, while cancel or an outside tap clears the flag and
        // closes the dialog.
        if (deleteRequested.value) {
            AlertDialog(
                onDismissRequest = { deleteRequested.value = false },
                title = { Text(stringResource(R.string.dialog_edit_address_delete_address_title)) },
                confirmButton = {
                    TextButton({ scope.launch { if (viewModel.removeAddress(userAddress) == UiResult.Loading) actions.dismiss() } }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = { TextButton({ deleteRequested.value = false }) { Text(stringResource(android.R.string.cancel)) } },
            )
        }
    }
}

/**
 * A two-way binding: every keystroke writes the state, which recomposes the form and recomputes
 * hasChanges.
 */
@Composable
private fun AddressField(state: MutableState<String>, label: Int, enabled: Boolean) = OutlinedTextField(
    value = state.value,
    onValueChange = { state.value = it },
    label = { Text(stringResource(label)) },
    enabled = enabled,
    singleLine = true,
    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    shape = RoundedCornerShape(12.dp),
    colors = appTextFieldColors(),
)
