/*
 * Turns each incoming device location into a user address: the coordinates are reverse geocoded
 * through the module, and the result is copied into a new UserAddress for the wrapped collector. A
 * missing location or a failed lookup sends null downstream, so every upstream emission produces
 * exactly one downstream emission.
 */
package app.db.useraddress

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.FlowCollector

internal class GetAddressCollector(
    private val module: DeviceLocationSource,
    private val collector: FlowCollector<UserAddress?>,
) : FlowCollector<Location?> {

    override suspend fun emit(value: Location?) = emitAddress(value)

    private suspend fun emitAddress(value: Location?) {
        if (value == null) {
            collector.emit(null)
            return
        }

        val latLng = LatLng(
            /* latitude = */ value.latitude,
            /* longitude = */ value.longitude,
        )

        // Suspends until the lookup finishes, so locations are handled one at a time, in arrival
        // order.
        val companyAddress = module.reverseGeocode(latLng = latLng)

        if (companyAddress == null) {
            collector.emit(null)
            return
        }

        val address = UserAddress().apply {
            cityName = companyAddress.cityName
            streetName = companyAddress.streetName
            houseNumber = companyAddress.houseNumber
            addressLat = latLng.latitude
            addressLong = latLng.longitude
            // The text form of the geocoded address fills both the stored string and the display
            // string.
            addressString = companyAddress.toString()
            addressDisplayName = companyAddress.toString()
            // Empty when placeId is null.
            googlePlaceId = companyAddress.placeId ?: ""
        }

        collector.emit(address)
    }
}
