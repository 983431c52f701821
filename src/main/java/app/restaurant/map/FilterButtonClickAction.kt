/*
 * Click handler that requests the FILTER bottom sheet type through the given callback.
 */
package app.restaurant.map

import com.alvora.tbapp.features.filters.FilterBottomSheetType

internal class FilterButtonClickAction(
    private val onFilterClick: (FilterBottomSheetType) -> Unit
) : () -> Unit {
    override fun invoke() = onFilterClick(FilterBottomSheetType.FILTER)
}
