/*
 * Retrofit endpoint fetching a user's orders at one restaurant, chosen by resId; the suspend call
 * gives an ApiResponse holding either the parsed response or an ErrorBody.
 */
package app.orderhistory

import app.annotations.RuntimeMarkerB
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.orderhistory.models.restaurant.RestaurantOrderHistoryResponse
import app.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RestaurantOrderHistoryApi {

    /**
     * params has no default here, so every caller must pass the query map.
     */
    @RuntimeMarkerB
    @GET("GetUserOrdersHistoryForRestaurant")
    suspend fun fetchRestaurantOrderHistory(
        @Query("resId") restaurantId: String,
        @QueryMap params: Map<String, String>
    ): ApiResponse<RestaurantOrderHistoryResponse, ErrorBody>
}
