/*
 * Renders the street input of an exposed dropdown box and its list of options. A default street is
 * computed with vb_2 and passed to getCurrentStreetText along with the current field value, the
 * error flag and the focus flag. The options list is CityOptionsContent, wrapped in wa_2.b with
 * the transparent style; it reads and writes the shared streets and selectedStreet states.
 */
package editaddress

import addressfields.getCurrentStreetText
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.Street
import editaddress.viewmodel.EditAddressViewModelBase
import app.lambdas.vb_2
import app.lambdas.wa_2

@Composable
fun ExposedDropdownMenuBoxScope.CityDropdownBoxContent(
    cityState: MutableState<TextFieldValue>,
    cityId: Int?,
    viewModel: EditAddressViewModelBase,
    isFocused: Boolean,
    error: MutableState<Boolean>,
    streets: MutableState<List<Street>>,
    selectedStreet: MutableState<Street?>,
) {
    val cityStateValue = cityState.value
    // Keyed on these three inputs, so vb_2 runs again only when one of them changes, not on every
    // recomposition.
    val defaultStreet = remember(cityState, cityId, viewModel) {
        vb_2(cityId, viewModel, cityState, 1)
    }
    getCurrentStreetText(
        streetState = cityStateValue,
        defaultStreet = defaultStreet,
        labelText = stringResource(R.string.dialog_edit_address_street_hint),
        errorState = error.value,
        errorTextGenerator = stringResource(R.string.dialog_edit_address_street_error),
        onResSelected = isFocused
    )
    wa_2.b(AddressProvider.TransparentStyle) {
        CityOptionsContent(
            cities = streets,
            city = selectedStreet,
            viewModel = viewModel,
            expanded = cityState
        )
    }
}
