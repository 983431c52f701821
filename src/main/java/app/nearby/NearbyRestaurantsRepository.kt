package app.nearby

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant

/** The restaurants that take cashier payments near a location. */
fun interface NearbyRestaurantsRepository {
    suspend fun getRestaurants(latitude: Double, longitude: Double): List<MobilePaymentBFFRestaurant>
}
