/*
 * Delegates entirely to checkOrderAndNavigate on the restaurant menu view model.
 */
package app.groceries.menu

internal suspend fun OnReturnedFromDrataNiaCoroutine(viewModel: RestaurantMenuViewModel) {
    viewModel.checkOrderAndNavigate()
}
