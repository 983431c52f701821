/*
 * Builds a list key from the carousel id and the restaurant id while ignoring the index. For
 * example, carousel 7 and restaurant 42 give carousel_7_42.
 */
package app.restaurants.list

import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class CarouselRestaurantKeyFactory(private val carouselItem: CarouselItem): (Int, Restaurant) -> String {
    override fun invoke(index: Int, restaurant: Restaurant): String {
        return "carousel_${carouselItem.carouselId}_${restaurant.id}"
    }
}
