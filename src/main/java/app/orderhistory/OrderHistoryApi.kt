/*
 * Retrofit endpoint fetching one page of a user's order history; the suspend call gives an
 * ApiResponse holding either the parsed response or an ErrorBody.
 */
package app.orderhistory

import app.annotations.RuntimeMarkerB
import app.config3.ParamsProvider
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetailsResponse
import app.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderHistoryApi {

    /**
     * Callers omitting the last two arguments get 20 orders per page and a params map from
     * ParamsProvider.defaultParams() evaluated at that call.
     */
    @RuntimeMarkerB
    @GET("GetUserOrderHistory")
    suspend fun fetchUserOrderHistory(
        @Query("encryptedUserId") encryptedUserId: String,
        @Query("pageNum") pageNumber: Int,
        @Query("pageSize") pageSize: Int = 20,
        @QueryMap params: Map<String, String> = ParamsProvider.defaultParams()
    ): ApiResponse<OrderHistoryDetailsResponse, ErrorBody>
}
