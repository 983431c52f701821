package app.preferences2

import app.galneto.RestaurantTagPreference
import com.alvora.tbapp.features.filters.models.Cuisine

/**
 * The mutable collections are exposed directly, so holders can change them outside clear.
 */
interface CuisinesCache {
    val cuisineItems: List<RestaurantTagPreference>
    val cuisineItemsByKey: HashMap<String, RestaurantTagPreference>
    val cuisines: ArrayList<Cuisine>
    val cachedCuisines: ArrayList<Cuisine>
    fun clear()
}
