/*
 * Validates the order on submit, without marking the age check as permitted.
 */
package app.order.ui

internal suspend fun handleSubmitClicked(viewModel: ShoppingCartFlowViewModel) {
    viewModel.validateOrder(isAgePermitted = false)
}
