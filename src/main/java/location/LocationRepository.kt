/*
 * Contract for fetching a group's locations around a map point, with an untyped, nullable result.
 */
package location

import com.google.android.gms.maps.model.LatLng

interface LocationRepository {
    suspend fun fetchLocations(groupId: Int, center: LatLng): Any?
}
