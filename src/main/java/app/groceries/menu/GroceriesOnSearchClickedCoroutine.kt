/*
 * Sends the menu-search navigation event, suspending while the event channel is full.
 */
package app.groceries.menu

internal suspend fun GroceriesOnSearchClickedCoroutine(viewModel: GroceriesMenuItemViewModel) {
    viewModel.eventChannel.send(MenuNavigation.NavigateToMenuSearch)
}
