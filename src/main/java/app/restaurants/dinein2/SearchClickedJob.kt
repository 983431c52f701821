/*
 * Forwards a search click as an OnBannerClicked event through emitEvent.
 */
package app.restaurants.dinein2

import restaurants.list.ui.RestaurantListEvent

internal suspend fun DineInViewModel.SearchClickedJob() = emitEvent(
    RestaurantListEvent.OnBannerClicked(),
)
