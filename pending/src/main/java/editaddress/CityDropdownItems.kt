/*
 * Renders one dropdown entry per city in citiesState, each showing the city's name and bound to a
 * click action that selects it. The action is kept in the composer's remembered slot and rebuilt
 * only when the city, the model or currentCityName changes, so passes with unchanged inputs reuse
 * the same instance.
 */
package editaddress

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.location.models.user.City
import editaddress.viewmodel.EditAddressViewModelBase
import app.ui.shared.c0_2

class CityDropdownItems(
    private val citiesState: MutableState<List<City>>,
    private val model: EditAddressViewModelBase,
    private val currentCityName: String,
    private val streetState: MutableState<Boolean>,
    private val selectedItemState: MutableState<TextFieldValue>,
) : Function3<c0_2, Composer, Int, Unit> {
    override fun invoke(scope: c0_2, composer: Composer, changed: Int) {
        val intValue = changed
        if (composer.t(intValue and 1, (intValue and 0x11) != 16)) {
            // An empty list renders no entries, and the list is re-read on every pass through this
            // branch.
            for (city in citiesState.value) {
                val j = q1.k.b(-1160513880, DropdownItemContent(city, 0), composer)
                val z1 = composer.changedInstance(city)
                val changedInstance = composer.changedInstance(model)
                val z2 = z1 or changedInstance or composer.changed(currentCityName)
                var t = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, so the first composition always
                // builds the action.
                if (z2 || t === Composer.Empty) {
                    t = CitySelectAction(city, model, currentCityName, streetState, selectedItemState)
                    composer.updateRememberedValue(t)
                }
                @Suppress("UNCHECKED_CAST")
                g1.a0_2.b(j, t as () -> Unit, null, false, null, null, composer, 6, 508)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
