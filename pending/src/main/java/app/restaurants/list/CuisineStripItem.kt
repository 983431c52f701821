package app.restaurants.list

import androidx.compose.runtime.Composer
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import cuisines.CuisineStrip
import filters.SelectedFilter
import app.restaurantlist.ui.RestaurantListUiState
import kotlin.Unit

/** Cuisine strip item at the top of the restaurant list. */
class CuisineStripItem(val state: RestaurantListUiState, val clickHandler: Function2<*, *, *>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.t(flags and 1, (flags and 0x11) != 16)) {
            // These three fields are read from state on each invocation, not at construction.
            val cuisines: List<Cuisine> = state.cuisineList
            val filters: List<SelectedFilter> = state.selectedFilters
            val filterState: RestaurantListShopsOrAllFilterState = state.shopsOrAllFilterState
            val handler = clickHandler
            val changed = composer.O(handler)
            var onCuisineClick = composer.B()
            // A new callback is built when O returns true for handler or B returns the Composer.a_2.a
            // marker. Otherwise the stored one is passed on.
            if (changed || onCuisineClick == Composer.a_2.a) {
                onCuisineClick = CuisineClickCallback(handler)
                composer.u(onCuisineClick)
            }
            CuisineStrip.show(cuisines, filters, filterState, onCuisineClick as Function2<*, *, *>, composer, 0, 0)
        } else {
            composer.H()
        }
        return Unit
    }
}
