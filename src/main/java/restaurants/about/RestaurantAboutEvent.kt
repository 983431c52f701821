/*
 * A sealed set of two click events, each carrying the coordinates or phone number it acts on.
 */
package restaurants.about

import com.google.android.gms.maps.model.LatLng

sealed class RestaurantAboutEvent {
    data class OnNavigateClicked(val latLng: LatLng) : RestaurantAboutEvent()
    data class OnRestaurantPhoneClicked(val phoneNumber: String) : RestaurantAboutEvent()
}
