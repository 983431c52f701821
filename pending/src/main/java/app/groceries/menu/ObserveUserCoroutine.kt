/*
 * Feeds every user that restaurantRepository emits into a UserCollector, suspending until that
 * flow ends.
 */
package app.groceries.menu

internal suspend fun ObserveUserCoroutine(viewModel: GroceriesMenuItemViewModel) {
    viewModel.restaurantRepository.invoke().collect(UserCollector(viewModel))
}
