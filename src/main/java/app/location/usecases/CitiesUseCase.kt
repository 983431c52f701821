package app.location.usecases

import com.alvora.tbapp.features.location.models.user.City
import app.flowstate.Result2

/**
 * Single responsibility: fetch cities matching a search query.
 */
interface CitiesUseCase {
	/**
	 * Failures come back as a Result2 value for the caller to handle.
	 */
	suspend fun fetchCities(cityName: String): Result2<List<City>>
}
