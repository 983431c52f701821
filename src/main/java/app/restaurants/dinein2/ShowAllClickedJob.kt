/*
 * Forwards a show-all tap as an OnShowAllClicked event carrying the tapped carousel item.
 */
package app.restaurants.dinein2

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import restaurants.list.ui.RestaurantListEvent

internal suspend fun DineInViewModel.ShowAllClickedJob(carouselItem: CarouselItem) {
    emitEvent(RestaurantListEvent.OnShowAllClicked(carouselItem))
}
