/*
 * Marks the cart state as returned from DrataNia, without suspending.
 */
package app.order.ui

internal fun handleSetIsReturnedFromDrataNia(viewModel: ShoppingCartFlowViewModel) {
    viewModel.cartState.setReturnedFromDrataNia()
}
