/*
 * Turns a filter sheet click into the boolean callback, always passing true whatever sheet type
 * was clicked.
 */
package app.restaurants.list

import com.alvora.tbapp.features.filters.FilterBottomSheetType

class FilterBottomSheetCallbackAdapter(private val onFilterBottomSheetClicked: (add: Boolean) -> Unit) : (FilterBottomSheetType) -> Unit {
    override fun invoke(type: FilterBottomSheetType) {
        onFilterBottomSheetClicked(true)
    }
}
