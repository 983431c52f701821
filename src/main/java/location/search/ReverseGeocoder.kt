package location.search

import app.address5.CompanyAddress2
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow

/**
 * Turns a coordinate into the flow of the address found there, null when none is.
 */
interface ReverseGeocoder {
    suspend fun reverseGeocode(latLng: LatLng): Flow<CompanyAddress2?>
}
