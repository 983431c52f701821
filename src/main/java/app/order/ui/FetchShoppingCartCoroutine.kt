/*
 * Asks the cart state to fetch the cart, suspending until fetchCart returns.
 */
package app.order.ui

internal suspend fun handleFetchShoppingCart(viewModel: ShoppingCartFlowViewModel) {
    viewModel.cartState.fetchCart()
}
