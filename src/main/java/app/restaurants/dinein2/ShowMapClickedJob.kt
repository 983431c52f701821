/*
 * Handles a show-map click by emitting the OnRefreshed event through emitEvent.
 */
package app.restaurants.dinein2

import restaurants.list.ui.RestaurantListEvent

internal suspend fun DineInViewModel.ShowMapClickedJob() = emitEvent(
    RestaurantListEvent.OnRefreshed,
)
