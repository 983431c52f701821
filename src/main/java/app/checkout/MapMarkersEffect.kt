/*
 * Rebuilds the map markers and sets the header title and address text from the selected route.
 * Delivery with an address shows the user's position, delivery without one falls back to the
 * restaurant, and pickup shows the restaurant. Any other route leaves the title and address
 * untouched and produces an empty list. The marker state is written only when the new list differs
 * from the current one.
 */
package app.checkout

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.util.map.MarkerType
import markers.MapMarker
import restaurant.RestaurantDataUtils
import java.util.ArrayList

internal fun MapMarkersEffect(
    data: RestaurantData,
    context: Context,
    address: UserAddress?,
    titleState: MutableState<String>,
    addressState: MutableState<String>,
    markers: MutableState<List<MapMarker>>
) {
    val newMarkers = ArrayList<MapMarker>()
    when (data.selectedRoute) {
        SelectedRoute.DELIVERY -> {
            titleState.value = context.getString(R.string.page_checkout_address_delivery)
            // When there is no address, addressState keeps its earlier text while the single
            // marker switches to the restaurant location.
            if (address != null) {
                addressState.value = address.addressString.orEmpty()
                newMarkers += MapMarker(
                    LatLng(address.addressLat, address.addressLong),
                    MarkerType.USER
                )
            } else {
                newMarkers += MapMarker(
                    RestaurantDataUtils.toLatLng(data),
                    MarkerType.RESTAURANT
                )
            }
        }
        SelectedRoute.PICKUP -> {
            titleState.value = context.getString(R.string.page_checkout_address_pickup)
            // Pickup shows the restaurant's own address string in place of any user address.
            addressState.value = data.address
            newMarkers += MapMarker(
                RestaurantDataUtils.toLatLng(data),
                MarkerType.RESTAURANT
            )
        }
        else -> Unit
    }
    // The != check uses List equality, which compares elements in order through their equals. When
    // the lists are equal, the old list stays and the state is not written.
    if (newMarkers != markers.value) {
        markers.value = newMarkers
    }
}
