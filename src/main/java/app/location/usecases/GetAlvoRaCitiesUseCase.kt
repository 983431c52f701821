/*
 * Searches cities by name on the IO dispatcher and wraps the awaited list in Result2.Success; an
 * ErrorResponse or any other Exception becomes Result2.Failed carrying the exception's localized
 * message.
 */
package app.location.usecases

import com.alvora.tbapp.features.location.models.user.City
import address.repository.AddressDataSource
import coroutines.CoroutineDispatchers
import app.flowstate.ErrorCause
import app.flowstate.Result2
import com.alvora.network.models.ErrorResponse
import kotlinx.coroutines.withContext

/**
 * Single responsibility: fetch cities.
 */
class GetAlvoRaCitiesUseCase(
	private val repository: AddressDataSource,
	private val dispatcherProvider: CoroutineDispatchers,
) : CitiesUseCase {

	override suspend fun fetchCities(cityName: String): Result2<List<City>> =
		try {
			// Runs the repository call and its await on the IO dispatcher, returning to the
			// caller's context with the list.
			val cities = withContext(dispatcherProvider.io) {
				repository.searchAddresses(cityName).await()
			}
			Result2.Success(cities)
		} catch (e: ErrorResponse) {
			Result2.Failed(ErrorCause(e.localizedMessage))
		} catch (e: Exception) {
			Result2.Failed(ErrorCause(e.localizedMessage))
		}
}
