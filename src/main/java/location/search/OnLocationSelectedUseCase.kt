package location.search

import address.repository.AddressDataSource
import coroutines.CoroutineDispatchers
import app.network2.NetworkConnectivityInterceptor
import location.LocationEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Domain use case responsible for processing user location selection.
 * Resolves the selected place into an address and maps it to a [LocationEvent].
 */
internal class OnLocationSelectedUseCase(
    private val repository: AddressDataSource,
    private val dispatchers: CoroutineDispatchers,
) : LocationSelector {
    override suspend fun invoke(placeId: String, name: String, isCurrentLocation: Boolean): LocationEvent {
        // Any failure other than cancellation, no network included, ends in LocationEvent.Empty instead of propagating.
        return try {
            val selectedLocation = withContext(dispatchers.io) {
                repository.fetchAddressById(id = placeId)
            }
            if (selectedLocation == null) {
                LocationEvent.Empty
            } else {
                // A current-location pick skips the street and house-number checks.
                if (isCurrentLocation) {
                    LocationEvent.Selected(address = selectedLocation.copy(
                        addressDisplayName = name,
                        addressString = name,
                        primaryKey = placeId,
                    ))
                } else if (selectedLocation.streetID <= 0) {
                    // A street id of zero or less is rejected before the house number is looked
                    // at.
                    LocationEvent.NoStreetId
                } else if (selectedLocation.houseNumber.isNullOrEmpty() || (selectedLocation.houseNumber?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0) <= 0) {
                    // A blank or non-positive house number asks for one; a number with a letter,
                    // such as "12A", counts by its leading digits.
                    LocationEvent.NeedsHouseNumber(selectedLocation)
                } else {
                    // Both address labels take the chosen name, and the id becomes placeId.
                    LocationEvent.Selected(address = selectedLocation.copy(
                        addressDisplayName = name,
                        addressString = name,
                        primaryKey = placeId,
                    ))
                }
            }
        } catch (e: NetworkConnectivityInterceptor.NoNetworkException) {
            e.printStackTrace()
            LocationEvent.Empty
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            LocationEvent.Empty
        }
    }
}
