package app.nearby

import app.network.ApiResponse
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import mobilepayment.api.MobilePaymentApi

/**
 * The cashier restaurants near the last location asked for; [restaurants] keeps that list for the
 * search screen. A failed call throws its error (an ErrorResponse for an HTTP error).
 */
class MobilePaymentRestaurantsSource(private val api: MobilePaymentApi) : NearbyRestaurantsRepository {
    private val lastRestaurants = MutableStateFlow(emptyList<MobilePaymentBFFRestaurant>())
    val restaurants: StateFlow<List<MobilePaymentBFFRestaurant>> = lastRestaurants

    override suspend fun getRestaurants(latitude: Double, longitude: Double): List<MobilePaymentBFFRestaurant> {
        val response = withContext(Dispatchers.IO) { api.getNearbyRestaurants(latitude, longitude) }
        if (response is ApiResponse.Error) throw response.error
        val list = (response as ApiResponse.Success).data
        lastRestaurants.value = list
        return list
    }
}
