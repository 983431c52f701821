/*
 * Searches streets matching a query within one city on the IO dispatcher, returning the awaited
 * list as Result2.Success, or Result2.Failed with the localized message on an ErrorResponse or any
 * other Exception.
 */
package app.location.usecases

import com.alvora.tbapp.features.location.models.user.Street
import address.repository.AddressDataSource
import coroutines.CoroutineDispatchers
import app.flowstate.ErrorCause
import app.flowstate.Result2
import com.alvora.network.models.ErrorResponse
import kotlinx.coroutines.withContext

class GetAlvoRaStreetsUseCase(
	private val repository: AddressDataSource,
	private val dispatcherProvider: CoroutineDispatchers,
) : StreetsUseCase {

	override suspend fun fetchStreets(streetQuery: String, cityId: Int): Result2<List<Street>> =
		try {
			val streets = withContext(dispatcherProvider.io) {
				// Both the query and the city id are passed unchanged to the repository's limited
				// search.
				repository.searchAddressesLimited(streetQuery, cityId).await()
			}
			Result2.Success(streets)
		} catch (e: ErrorResponse) {
			Result2.Failed(ErrorCause(e.localizedMessage))
		} catch (e: Exception) {
			Result2.Failed(ErrorCause(e.localizedMessage))
		}
}
