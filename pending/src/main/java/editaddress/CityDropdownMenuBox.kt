/*
 * Composes the city input of the address editor: a labeled text field bound to cityState, with
 * hint and error text from string resources, followed by a dropdown whose content is
 * CityDropdownMenuContent. Edits go through a remembered CityChangeHandler, which writes the field
 * value and may ask the model for matching cities. The dropdown reads citiesState, expandedState
 * and currentCityName. The field, the menu and the selection action are linked only through these
 * shared MutableState objects.
 */
package editaddress

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.form2.drawLabeledField
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.City
import editaddress.viewmodel.EditAddressViewModelBase
import app.lambdas.i8_2
import app.lambdas.wa_2

class CityDropdownMenuBox(
    private val model: EditAddressViewModelBase,
    private val enabled: Boolean,
    private val cityState: MutableState<TextFieldValue>,
    private val errorState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val citiesState: MutableState<List<City>>,
    private val currentCityName: String,
) : Function3<i8_2, Composer, Int, Unit> {
    override fun invoke(scope: i8_2, composer: Composer, changed: Int) {
        var dirty = changed
        // Records whether the scope argument changed since the last composition.
        if ((dirty and 6) == 0) {
            // The scope is compared by instance when bit 8 is set and by equality otherwise; dirty
            // gains 4 if it changed and 2 if not.
            dirty = dirty or if (if ((dirty and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
        }
        if (composer.t(dirty and 1, (dirty and 0x13) != 18)) {
            val value = cityState.value
            val invalid = composer.changedInstance(model)
            var onValueChange = composer.rememberedValue()
            // The handler is built on the first composition and again only when the model instance
            // changes.
            if (invalid || onValueChange === Composer.Empty) {
                onValueChange = CityChangeHandler(model, cityState)
                composer.updateRememberedValue(onValueChange)
            }
            val hint = d3.g_2.c(composer, R.string.dialog_edit_address_city_hint)
            val isError = errorState.value
            val errorText = d3.g_2.c(composer, R.string.dialog_edit_address_street_error)
            @Suppress("UNCHECKED_CAST")
            drawLabeledField(
                scope,
                value,
                onValueChange as (TextFieldValue) -> Unit,
                hint,
                isError,
                enabled,
                errorText,
                composer,
                dirty and 0xe
            )
            // The menu content gets the same scope and shared states, so choosing a city there
            // writes cityState and the field above shows the new name.
            wa_2.b(
                EditAddressTheme.colors,
                null,
                null,
                q1.k.b(
                    1528401747,
                    CityDropdownMenuContent(scope, expandedState, citiesState, model, currentCityName, cityState),
                    composer
                ),
                composer,
                3078,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
