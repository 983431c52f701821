/*
 * Declares one operation that returns a given restaurant list reordered as an ArrayList.
 */
package app.restaurant.api

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

interface RestaurantSorter {
    fun sortRestaurants(restaurants: List<Restaurant>): ArrayList<Restaurant>
}
