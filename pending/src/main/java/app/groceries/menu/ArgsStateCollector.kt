/*
 * Copies each RestaurantUiState emitted by an observed flow into the view model's state holder,
 * replacing only its uiState field.
 */
package app.groceries.menu

import app.restaurant.menu.RestaurantUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ArgsStateCollector(
    private val viewModel: RestaurantMenuViewModel
) : FlowCollector<RestaurantUiState> {
    override suspend fun emit(value: RestaurantUiState) {
        // update reapplies the copy if another writer changes the state at the same time, so no
        // other writer's fields are lost.
        viewModel.stateHolder.update { it.copy(uiState = value) }
    }
}
