package location.search

import app.db.useraddress.LocationModule
import com.google.android.gms.maps.model.LatLng

/**
 * Adapter that bridges [LocationModule] to the [ReverseGeocoder] interface.
 */
internal class ReverseGeocoderAdapter(
    private val geocoder: LocationModule,
) : ReverseGeocoder {
    /**
     * Delegates straight to the location module, passing its result through, null included.
     */
    override suspend fun reverseGeocode(latLng: LatLng): Any? = geocoder.getGoogleLocationByLocation(latLng)
}
