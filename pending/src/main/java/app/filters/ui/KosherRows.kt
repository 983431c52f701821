/*
 * Renders one chip per kosher filter from the view model; a chip is checked when selectedOptions
 * contains an equal option, and each change is passed unchanged to onToggle.
 */
package app.filters.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.galneto.GalneToOption
import restaurants.routes.RoutesViewModel

class KosherRows(private val filterState : RoutesViewModel,
                 private val selectedOptions : List<GalneToOption>,
                 private val onToggle : (Boolean, GalneToOption) -> Unit) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(flowRowScope : FlowRowScope) {
        for (filter in filterState.getKosherFilters()) {
            val isChecked = selectedOptions.contains(filter)
            // Keyed on onToggle, so the forwarding lambda survives recomposition and is replaced
            // only when a new callback arrives.
            val onCheckedChange = remember(onToggle) {
                { checked : Boolean, option : GalneToOption -> onToggle(checked, option) }
            }
            FilterOptionChip(isChecked, filter, onCheckedChange)
        }
    }
}
