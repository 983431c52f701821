/*
 * Turns a preference toggle into view-model filter calls. Every toggle empties the shared results
 * list first. Then, only for GalneToOption items, it calls applyFilter when the option was turned
 * on and applyFilterTake when it was turned off.
 */
package app.map.dinein

import androidx.compose.runtime.MutableState
import app.galneto.PreferenceOption
import app.galneto.GalneToOption
import app.restaurants.map.MapViewModelBase
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class FilterToggleHandler(
    private val viewModel: MapViewModelBase,
    private val resultsState: MutableState<List<Restaurant>>
) : (Boolean, PreferenceOption) -> Unit {

    override fun invoke(active: Boolean, item: PreferenceOption) {
        // The results are cleared even when the item is not a GalneToOption, in which case no
        // filter call follows.
        resultsState.value = emptyList()

        // Any other PreferenceOption type stops here without reaching the view model.
        if (item is GalneToOption) {
            if (active) {
                viewModel.applyFilter(item)
            } else {
                viewModel.applyFilterTake(item)
            }
        }
    }
}
