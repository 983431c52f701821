/*
 * Asks the groceries menu item view model to navigate to the shopping cart.
 */
package app.groceries.menu

internal suspend fun NavigateToShoppingCartContinuation(viewModel: GroceriesMenuItemViewModel) {
    viewModel.navigateToShoppingCart()
}
