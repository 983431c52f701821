/*
 * Renders the single-choice sort chips. The option list comes from getDineInSortOptions when the
 * sheet was opened from the dine-in page, and from getSortOptions otherwise. A chip is checked
 * only when it equals selectedOption, so a null selection leaves every chip unchecked. In both
 * branches, toggles go straight to onToggle.
 */
package app.filters.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alvora.tbapp.features.filters.FilterBottomSheetDineInSource
import app.galneto.GalneToOption
import app.galneto.SortPreferenceV2
import restaurants.routes.RoutesViewModel

class DineInSourceRows(private val source : FilterBottomSheetDineInSource,
                       private val filterState : RoutesViewModel,
                       private val selectedOption : SortPreferenceV2?,
                       private val onToggle : (Boolean, GalneToOption) -> Unit) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(flowRowScope : FlowRowScope) {
        // The dine-in page has its own set of sort options.
        if (source == FilterBottomSheetDineInSource.DINE_IN_PAGE) {
            for (sortOption in filterState.getDineInSortOptions()) {
                val isChecked = sortOption == selectedOption
                // CallbackAdapter only forwards to onToggle, so this branch behaves like the
                // lambda below; remember keeps the adapter until onToggle changes.
                val onCheckedChange = remember(onToggle) { CallbackAdapter(onToggle) }
                FilterOptionChip(isChecked, sortOption, onCheckedChange)
            }
        }
        else {
            for (sortOption in filterState.getSortOptions()) {
                val isChecked = sortOption == selectedOption
                val onCheckedChange = remember(onToggle) {
                    { checked : Boolean, filter : GalneToOption -> onToggle(checked, filter) }
                }
                FilterOptionChip(isChecked, sortOption, onCheckedChange)
            }
        }
    }
}
