/*
 * Declares one Retrofit POST that submits an order body, with culture and uiCulture sent as query
 * parameters, returning an ApiResponse of BaseResponse or ErrorBody.
 */
package network.checkout

import com.alvora.network.models.BaseResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.order.models.OrderBody
import app.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface SubmitOrderApi {
    @POST("SubmitOrder")
    suspend fun submitOrder(
        @Query("culture") culture: String,
        @Query("uiCulture") uiCulture: String,
        @Body orderBody: OrderBody
    ): ApiResponse<BaseResponse, ErrorBody>
}
