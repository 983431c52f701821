/*
 * Rebuilds the drawer items for a new WeldaZo flag while keeping the current signed-in or
 * signed-out variant. Only a Success state is rewritten; loading or failure states are left as
 * they are.
 */
package app.account

import app.flowstate.UiState
import app.credit2.ItemsState

internal suspend fun refreshMenuItemsForWeldaZoState(viewModel: AccountViewModel, isWeldaZoEnabled: Boolean) {
    val pagesState = viewModel._state
    val state = pagesState.value
    // The value is read once, so the new list is built from the items present at this moment.
    if (state is UiState.Success<*>) {
        // ItemsState variants not matched below pass through unchanged.
        when (val items = state.data) {
            is ItemsState.SignedIn -> {
                val updatedItems = viewModel.buildDrawerItems(
                    items.items,
                    isWeldaZoEnabled,
                )
                pagesState.value = UiState.Success(ItemsState.SignedIn(updatedItems))
            }
            is ItemsState.SignedOut -> {
                val updatedItems = viewModel.buildDrawerItems(
                    items.items,
                    isWeldaZoEnabled,
                )
                pagesState.value = UiState.Success(ItemsState.SignedOut(updatedItems))
            }
        }
    }
}
