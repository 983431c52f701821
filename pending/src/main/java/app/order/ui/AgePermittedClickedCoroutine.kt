/*
 * Validates the order with the age check already marked as permitted, for when the user has
 * confirmed their age.
 */
package app.order.ui

internal suspend fun handleAgePermittedClicked(viewModel: ShoppingCartFlowViewModel) {
    viewModel.validateOrder(isAgePermitted = true)
}
