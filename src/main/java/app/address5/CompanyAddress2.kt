package app.address5

import com.google.android.gms.maps.model.LatLng

/**
 * An address resolved from a location by reverse geocoding: its coordinates, city, street,
 * house number and the geocoder's place id.
 */
data class CompanyAddress2(
    val latLng: LatLng?,
    val cityName: String?,
    val streetName: String?,
    val houseNumber: String?,
    val placeId: String?,
) {
    /**
     * The address as one line, "street house, city", for display; missing parts are left out.
     */
    override fun toString(): String {
        val streetLine = listOfNotNull(streetName, houseNumber).filter { it.isNotBlank() }.joinToString(" ")
        return listOf(streetLine, cityName.orEmpty()).filter { it.isNotBlank() }.joinToString(", ")
    }
}
