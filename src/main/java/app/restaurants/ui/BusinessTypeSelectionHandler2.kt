/*
 * Turns a tapped segment into a business type filter by its position: index 2 in the option list
 * yields the third enum entry. The options must follow enum order, and a segment missing from the
 * list gives index -1 and throws.
 */
package app.restaurants.ui

import androidx.compose.runtime.MutableState
import app.orderoptions.ui.SegmentData
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState

class BusinessTypeSelectionHandler2(
    private val filterOptionsState: MutableState<List<SegmentData<*>>>,
    private val onFilterSelected: (BusinessTypeFilterState) -> Unit,
) : (SegmentData<*>) -> Unit {

    override fun invoke(segment: SegmentData<*>) {
        val value =
            BusinessTypeFilterState.entries.toTypedArray()[filterOptionsState.value.indexOf(segment)]
        onFilterSelected.invoke(value)
    }
}
