/*
 * Declares Retrofit GET calls that read one order, its ScooberJob and the active-order banners,
 * each returning an ApiResponse with ErrorBody on failure.
 */
package network.checkout

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.order.models.ActiveOrdersBannerResponse
import com.alvora.tbapp.features.order.models.OrderResponse
import com.alvora.tbapp.features.order.models.ScooberJobResponse
import app.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface OrderApi {
    /**
     * The id fills the {id} path segment, so an id of 42 requests v2/Orders/42.
     */
    @GET("v2/Orders/{id}")
    suspend fun getOrder(@Path("id") id: Int): ApiResponse<OrderResponse, ErrorBody>

    @GET("v1/Orders/Banners")
    suspend fun getActiveOrdersBanners(): ApiResponse<ActiveOrdersBannerResponse, ErrorBody>

    @GET("v2/Orders/{id}/ScooberJob")
    suspend fun getScooberJob(@Path("id") id: Int): ApiResponse<ScooberJobResponse, ErrorBody>
}
