package orderoptions.api

import com.alvora.network.models.BaseResponse
import com.alvora.tbapp.features.orderoptions.models.OrderTimeBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sets the cart's order time (ASAP or a future date, time and range) and route; the answer says
 * whether the restaurant takes orders then.
 */
interface OrderTimeApi {
    @POST("SetRestaurantOrderTime")
    suspend fun setRestaurantOrderTime(
        @Query("culture") culture: String,
        @Query("uiCulture") uiCulture: String,
        @Body body: OrderTimeBody,
    ): BaseResponse
}
