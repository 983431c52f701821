/*
 * Declares a Retrofit suspend endpoint that POSTs a reorder body and returns an ApiResponse typed
 * by ReorderResponse and ErrorBody, so it must be called from a coroutine.
 */
package app.reorder3

import app.annotations.RuntimeMarkerB
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.reorder.models.ReorderBody
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import app.network.ApiResponse

interface ReorderService {
    /**
     * Both flags and every reorderParams entry go out as query parameters.
     */
    @POST("ReOrder")
    @RuntimeMarkerB
    suspend fun reorder(
        @Body reorderBody: ReorderBody,
        @Query("applyOrderAddress") applyOrderAddress: Boolean,
        @Query("applyOrderDeliveryMethod") applyOrderDeliveryMethod: Boolean,
        @QueryMap reorderParams: Map<String, String>,
    ): ApiResponse<ReorderResponse, ErrorBody>
}
