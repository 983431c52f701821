/*
 * Declares the cuisine source: fetchCuisines returns a freshly loaded list, while getCuisines
 * fills the cached list, flow, item list and key map.
 */
package app.preferences2

import app.galneto.CuisinePreferenceV2
import com.alvora.tbapp.features.filters.models.Cuisine
import kotlinx.coroutines.flow.MutableStateFlow

interface CuisinesSource {
    val cuisineItems: List<CuisinePreferenceV2>
    val cuisineItemsByKey: HashMap<String, CuisinePreferenceV2>
    val cachedCuisines: ArrayList<Cuisine>
    val cuisinesFlow: MutableStateFlow<List<Cuisine>>

    suspend fun fetchCuisines(): List<Cuisine>
    suspend fun getCuisines()
}
