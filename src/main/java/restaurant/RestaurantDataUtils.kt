package restaurant

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.google.android.gms.maps.model.LatLng

/** Helpers over a restaurant's data. */
object RestaurantDataUtils {

    /** The restaurant's address as a map position. */
    fun toLatLng(restaurant: RestaurantData): LatLng = LatLng(restaurant.addressLat, restaurant.addressLong)
}
