/*
 * Groups the location, address, phone number and distance that AddressItem passes on.
 */
package app.dinein.ui

import com.google.android.gms.maps.model.LatLng

data class RestaurantInfoAddressAreaParams(
    val latLang: LatLng,
    val restaurantAddress: String,
    val phoneNumber: String,
    val distanceFromUser: Double
)
