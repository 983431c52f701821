/*
 * Applies a city chosen from the dropdown. It sets menuOpenState to false, shows the city's name
 * in the text field and stores the city in the model.
 */
package editaddress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.alvora.tbapp.features.location.models.user.City
import editaddress.viewmodel.EditAddressViewModelBase

class CitySelectAction(
    private val city: City,
    private val model: EditAddressViewModelBase,
    private val originalName: String,
    private val menuOpenState: MutableState<Boolean>,
    private val textState: MutableState<TextFieldValue>,
) : Function0<Unit> {
    override fun invoke() {
        menuOpenState.value = false
        // A null name leaves the field empty, and because null differs from originalName the
        // street is also cleared.
        textState.value = TextFieldValue(city.name ?: "")
        model.setCity(city)
        // A different city invalidates the chosen street.
        if (city.name != originalName) {
            model.setStreet(null)
        }
    }
}
