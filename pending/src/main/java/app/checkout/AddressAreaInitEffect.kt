package app.checkout

import address.AddressDetails
import androidx.compose.runtime.MutableState
import n3.i0_2

internal fun AddressAreaInitEffect(
    onSetup: (() -> Unit) -> Unit,
    onAddressDetails: (AddressDetails) -> Unit,
    streetState: MutableState<i0_2>,
    cityState: MutableState<i0_2>,
    houseNumberState: MutableState<String>,
    floorState: MutableState<i0_2>,
    apartmentState: MutableState<i0_2>,
    notesState: MutableState<String>,
    entranceState: MutableState<i0_2>
) {
    // Builds the submit action over all seven address states; onSetup decides whether and when it
    // runs, so nothing is submitted here.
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
    onSetup(submit)
}
