package app.location.usecases

import com.alvora.tbapp.features.location.models.user.Street
import app.flowstate.Result2

/**
 * Single responsibility: fetch streets within a city matching a search query.
 */
interface StreetsUseCase {
	/**
	 * cityId limits the street search to one city.
	 */
	suspend fun fetchStreets(streetQuery: String, cityId: Int): Result2<List<Street>>
}
