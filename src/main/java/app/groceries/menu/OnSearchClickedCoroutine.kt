package app.groceries.menu

/**
 * On the restaurant menu, search emits only a loading effect and does not navigate.
 */
internal suspend fun OnSearchClickedCoroutine(viewModel: RestaurantMenuViewModel) {
    viewModel.emitMenuEffect(MenuEffect.ShowLoading)
}
