/*
 * Implements the fetch contract by passing the address's city id and coordinates, together with
 * the route key, to the shared announcement source.
 */
package app.restaurants.announcement

import app.announcement.SystemAnnouncementSource
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAnnouncementUseCase(
    private val source: SystemAnnouncementSource
) : AnnouncementFetcher {
    override suspend fun fetch(address: UserAddress, route: SelectedRoute) {
        // Runs the source call on the IO dispatcher, and fetch suspends until that call returns.
        withContext(Dispatchers.IO) {
            source.fetchSystemAnnouncement(
                address.cityId,
                address.addressLat,
                address.addressLong,
                route.key
            )
        }
    }
}
