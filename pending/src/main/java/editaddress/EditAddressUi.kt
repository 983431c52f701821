/*
 * Builds a city dropdown for editing an address. It creates the street text, a state from
 * StateFactory, a bar visibility flag and the dropdown's expanded flag, and passes the same
 * objects to both EditAddressEffect and CityDropdownBoxContent, so changes made by either show in
 * the other.
 */
package editaddress

import account.ui.StateFactory
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.input.TextFieldValue
import editaddress.viewmodel.EditAddressViewModelBase

/**
 * The opt-in is needed because ExposedDropdownMenuBox is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditAddressUi(
    viewModel: EditAddressViewModelBase,
    cityId: Int?,
    atEditAddress: Boolean
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The street text is reset whenever the selected city changes.
    val statePlaceText = remember(cityId) {
        // If the current selection has no street, the field starts empty.
        mutableStateOf(TextFieldValue(viewModel.getSelection().value.street?.name ?: ""))
    }
    val state = remember { StateFactory.createEmptyState() }
    val stateVisibilityBar = remember { mutableStateOf(false) }
    val stateDropDownBox = remember { mutableStateOf(false) }
    // Keyed on Unit, so the effect starts once and is not restarted when cityId or atEditAddress
    // change.
    LaunchedEffect(Unit) {
        EditAddressEffect(
            lifecycle,
            viewModel,
            state,
            stateVisibilityBar,
            stateDropDownBox
        )
    }
    ExposedDropdownMenuBox(
        expanded = stateDropDownBox.value,
        onExpandedChange = { stateDropDownBox.value = it }
    ) {
        CityDropdownBoxContent(
            statePlaceText = statePlaceText,
            cityId = cityId,
            viewModel = viewModel,
            atEditAddress = atEditAddress,
            stateVisibilityBar = stateVisibilityBar,
            stateDropDownBox = stateDropDownBox,
            state = state
        )
    }
}
