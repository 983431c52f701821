package app.address.ui

import androidx.compose.runtime.MutableState
import app.location.privateaddress.AddPrivateAddressViewModelBase
import com.alvora.tbapp.features.location.models.user.UserAddress
import if0.h0_2
import if0.h_2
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
    val scope: h0_2,
) : Function0<Unit> {
    /**
     * Sets the action icon state before the save coroutine is launched, so it is already true when
     * the coroutine starts.
     */
    override fun invoke() {
        actionIconState.value = true
        // Only comment, floor, title and apartment are taken from the current text states; every
        // other field comes from address.
        val editedAddress =
            address.copy(
                comment = commentsState.value.text,
                floor = floorState.value.text,
                title = titleState.value.text,
                apartment = apartmentState.value.text,
            )

        // The coroutine gets actionIconState and listener, so the outcome of the save is handled
        // there, not in this method.
        h_2.c(
            scope,
            null,
            null,
            SaveAddressCoroutine(saveUseCase, editedAddress, listener, actionIconState, null),
            3,
        )
    }
}
