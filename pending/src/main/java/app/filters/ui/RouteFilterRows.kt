/*
 * Renders a chip for each preference filter the view model returns for selectedRoute, checking
 * those present in selectedFilters and forwarding each toggle to onToggle; changing the route
 * passed in changes which chips appear.
 */
package app.filters.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import app.galneto.GalneToOption
import restaurants.routes.RoutesViewModel

class RouteFilterRows(private val filterState : RoutesViewModel,
                      private val selectedRoute : SelectedRoute,
                      private val selectedFilters : List<GalneToOption>,
                      private val onToggle : (Boolean, GalneToOption) -> Unit) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(flowRowScope : FlowRowScope) {
        for (filter in filterState.getPreferenceFilters(selectedRoute)) {
            // Membership uses equality, so an option is checked whether it appears once or several
            // times in selectedFilters.
            val isChecked = selectedFilters.contains(filter)
            val onCheckedChange = remember(onToggle) {
                { checked : Boolean, option : GalneToOption -> onToggle(checked, option) }
            }
            FilterOptionChip(isChecked, filter, onCheckedChange)
        }
    }
}
