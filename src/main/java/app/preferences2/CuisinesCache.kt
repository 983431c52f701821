/*
 * Declares a cache of cuisine preference items, a lookup of them by string key, two option lists
 * and a clear operation.
 */
package app.preferences2

import app.galneto.PreferenceOption

import app.galneto.RestaurantTagPreference
import com.alvora.tbapp.features.filters.models.Cuisine

interface CuisinesCache {
    val cuisineItems: List<RestaurantTagPreference>
    val cuisineItemsByKey: HashMap<String, RestaurantTagPreference>
    val cuisines: ArrayList<PreferenceOption>
    val cachedCuisines: ArrayList<PreferenceOption>
    fun clear()
}
