/*
 * Click callback for a carousel card: each call forwards the clicked restaurant, together with the
 * carousel item's orderTypeViewTag, to handler.onRestaurantClicked.
 */
package app.restaurants.ui

import app.restaurants.dinein2.DineInViewModelBase
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class CarouselRestaurantClick(
    val handler: DineInViewModelBase,
    val carouselItem: CarouselItem,
    index: Int,
    itemIndex: Int) : Function1<Restaurant, Unit> {
    override fun invoke(restaurant: Restaurant) {

        val carouselItem = this.carouselItem
        carouselItem.carouselTitle
        // Read on every click, so it reflects carouselItem's value at click time, not at
        // construction.
        val orderTypeViewTag = carouselItem.orderTypeViewTag

        handler.onRestaurantClicked(
            restaurant, orderTypeViewTag
        )
    }
}
