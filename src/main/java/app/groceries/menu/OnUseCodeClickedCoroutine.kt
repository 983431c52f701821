package app.groceries.menu

import app.restaurant.menu.RestaurantEvent

internal suspend fun OnUseCodeClickedCoroutine(
    viewModel: RestaurantMenuViewModel,
    action: RestaurantEvent.RestaurantDialog,
) {
    // The dialog event is passed through unchanged inside the effect.
    viewModel.emitMenuEffect(MenuEffect.NavigateToDrataNia(action))
}
