package location.search

import com.google.android.gms.maps.model.LatLng

/**
 * Turns a coordinate into a place result, which is untyped and may be null.
 */
interface ReverseGeocoder {
    suspend fun reverseGeocode(latLng: LatLng): Any?
}
