/*
 * Click handler that sets actionIconState to true and copies the four text fields into a copy of
 * address. It then launches saveAddressDetails in scope, passing the save use case, the copy, the
 * listener and that same flag.
 */
package app.address.ui

import androidx.compose.runtime.MutableState
import app.location.privateaddress.AddPrivateAddressViewModelBase
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.text.input.TextFieldValue

class AddressSaveAction(
    val actionIconState: MutableState<Boolean>,
    val floorState: MutableState<TextFieldValue>,
    val apartmentState: MutableState<TextFieldValue>,
    val commentsState: MutableState<TextFieldValue>,
    val titleState: MutableState<TextFieldValue>,
    val address: UserAddress,
    val listener: AddressSelectionListener,
    val saveUseCase: AddPrivateAddressViewModelBase,
    val scope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        actionIconState.value = true
        // The texts are read before the launch, so edits made after the click do not change this
        // save; note that titleState feeds the entrance field.
        val editedAddress =
            address.copy(
                comments = commentsState.value.text,
                floor = floorState.value.text,
                entrance = titleState.value.text,
                apartmentNumber = apartmentState.value.text,
            )

        scope.launch { saveAddressDetails(saveUseCase, editedAddress, listener, actionIconState) }
    }
}
