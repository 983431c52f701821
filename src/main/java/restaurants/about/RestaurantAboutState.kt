/*
 * Bundles one restaurant's name, contact details, location, distance, description, features,
 * kosher level and open-time options into a single value.
 */
package restaurants.about

import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantFeature

/**
 * openTimes is a mutable ArrayList, and copy() is shallow, so copies share the same list instance.
 */
data class RestaurantAboutState(
    val restaurantName: String,
    val latLng: LatLng,
    val phoneNumber: String,
    val address: String,
    val profileImageUrl: String,
    val aboutText: String,
    val distanceFromUser: Double,
    val features: List<RestaurantFeature>,
    val restaurantKoshernessLevel: String,
    val openTimes: ArrayList<OpenTimeOption>,
)
