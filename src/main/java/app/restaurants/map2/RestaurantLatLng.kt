package app.restaurants.map2

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.google.android.gms.maps.model.LatLng

/** The restaurant's location as a map position. */
fun Restaurant.toLatLng(): LatLng = LatLng(latLng.latitude, latLng.longitude)
