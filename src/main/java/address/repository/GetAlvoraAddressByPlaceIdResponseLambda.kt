/*
 * Asks the remote source for the location matching the place id, adds default params, and returns
 * that response unchanged.
 */
package address.repository

import app.config3.ParamsProvider

class GetAlvoraAddressByPlaceIdResponseLambda(
    private val repository: AddressRepository,
    private val placeId: String
) {
    suspend operator fun invoke() =
            repository.remoteSource.getAlvoRaAddressLocation(placeId, params = ParamsProvider.defaultParams())
}
