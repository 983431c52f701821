/*
 * Satisfies ReverseGeocoder by passing each coordinate straight to LocationModule's
 * getGoogleLocationByLocation and returning that flow of nullable addresses unchanged.
 */
package location.search

import app.db.useraddress.LocationModule
import app.address5.CompanyAddress2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow

/**
 * Adapter that bridges [LocationModule] to the [ReverseGeocoder] interface.
 */
internal class ReverseGeocoderAdapter(
    private val geocoder: LocationModule,
) : ReverseGeocoder {
    override suspend fun reverseGeocode(latLng: LatLng): Flow<CompanyAddress2?> = geocoder.getGoogleLocationByLocation(latLng)
}
