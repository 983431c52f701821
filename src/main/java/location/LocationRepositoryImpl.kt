/*
 * Fetches a group's restaurants near a point by passing the group id, the point's latitude and
 * longitude, and default query params to the group page API. The API's result is returned
 * unchanged.
 */
package location

import app.config3.ParamsProvider
import app.grouppage.api.GroupPageApi
import com.google.android.gms.maps.model.LatLng

class LocationRepositoryImpl(val locationApi: GroupPageApi) : LocationRepository {
    override suspend fun fetchLocations(groupId: Int, center: LatLng): Any? {
        return locationApi.getRestaurantsByGroup(
            groupId = groupId,
            latitude = center.latitude,
            longitude = center.longitude,
            additionalQueryParams = ParamsProvider.defaultParams()
        )
    }
}
