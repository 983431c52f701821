/*
 * Handles edits to the city field by storing the new value and starting a city search once the
 * text is long enough.
 */
package editaddress

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.MutableState
import editaddress.viewmodel.EditAddressViewModelBase

class CityChangeHandler(
    private val model: EditAddressViewModelBase,
    private val cityState: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        cityState.value = value

        // Searches start at two characters: "Be" calls loadCities, while "B" or an empty field
        // only updates the text.
        if (cityState.value.text.length > 0 &&
            cityState.value.text.length >= 2
        ) {
            model.loadCities(cityState.value.text)
        }
    }
}
