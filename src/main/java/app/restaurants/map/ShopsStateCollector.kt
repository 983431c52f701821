/*
 * Copies each collected shops state into the map view model's backing state flow.
 */
package app.restaurants.map

import app.restaurantlist.ui.GalneToState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for shops state flow
 */
internal class ShopsStateCollector(
    private val viewModel: MapViewModel
) : FlowCollector<GalneToState> {
    /**
     * Overwrites the previous value, and StateFlow does not notify collectors when the new value
     * equals the current one.
     */
    override suspend fun emit(value: GalneToState) {
        viewModel._shopsState.value = value
    }
}
