/*
 * Reverse geocodes one coordinate in the caller's context and returns the parsed address. Unlike
 * the flow-based variant, errors from the call or the parsing propagate to the caller.
 */
package app.db.useraddress

import app.address5.CompanyAddress2
import com.google.android.gms.maps.model.LatLng
import location.api.GeocodeApi.Companion.geocode

internal class ReverseGeocodeCoroutine(
    private val module: DeviceLocationSource,
    private val latLng: LatLng,
) {

    suspend operator fun invoke(): CompanyAddress2? {
        val response = module.geocodeApi.geocode(
            latlng = "${latLng.latitude},${latLng.longitude}",
            key = module.mapsApiKey,
        )

        return module.parseGeocodeResponse(
            response = response,
        )
    }
}
