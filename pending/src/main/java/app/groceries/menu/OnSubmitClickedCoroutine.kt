/*
 * Delegates entirely to checkOrderAndNavigate on the restaurant menu view model.
 */
package app.groceries.menu

internal suspend fun OnSubmitClickedCoroutine(viewModel: RestaurantMenuViewModel) {
    viewModel.checkOrderAndNavigate()
}
