/*
 * Builds one AddressSubmitAction from the address-details callback and the seven field states,
 * then hands it to onSetup. The function reads no state values itself, and when the action runs is
 * left to the caller.
 */
package app.checkout

import address.AddressDetails
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal fun AddressAreaInitEffect(
    onSetup: (() -> Unit) -> Unit,
    onAddressDetails: (AddressDetails) -> Unit,
    streetState: MutableState<TextFieldValue>,
    cityState: MutableState<TextFieldValue>,
    houseNumberState: MutableState<String>,
    floorState: MutableState<TextFieldValue>,
    apartmentState: MutableState<TextFieldValue>,
    notesState: MutableState<String>,
    entranceState: MutableState<TextFieldValue>
) {
    val submit = AddressSubmitAction(
        onAddressDetails,
        streetState,
        cityState,
        houseNumberState,
        floorState,
        apartmentState,
        notesState,
        entranceState
    )
    // onSetup gets the same action instance that was just built. Each call to this function
    // creates a fresh action.
    onSetup(submit)
}
