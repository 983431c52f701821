/*
 * Maps restaurant data to a list of tag strings, synchronously.
 */
package app.menu.usecases

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

interface RestaurantTagsExtractor {
    fun extractTags(request: RestaurantData): List<String>
}
