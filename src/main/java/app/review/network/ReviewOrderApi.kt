/*
 * Retrofit calls for the order review flow: one fetches the last transaction that has no review,
 * the other inserts or updates a restaurant review. Both suspend and wrap their result or an
 * ErrorBody in ApiResponse.
 */
package app.review.network

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.revieworder.model.RestaurantReviewBody
import com.alvora.tbapp.features.revieworder.model.TransactionForReviewResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import app.network.ApiResponse
import app.annotations.RuntimeMarkerB

/**
 * Unlike the ReviewApi calls, both methods here also carry the RuntimeMarkerB annotation.
 */
interface ReviewOrderApi {

    @POST("GetLastTransactionWithoutReview")
    @RuntimeMarkerB
    suspend fun getLastTransactionWithoutReview(@QueryMap params: Map<String, String>): ApiResponse<TransactionForReviewResponse, ErrorBody>

    /**
     * Returns an Int on success, like the ReviewApi calls.
     */
    @POST("UpsertRestaurantReview")
    @RuntimeMarkerB
    suspend fun upsertRestaurantReview(@Body restaurantReviewBody: RestaurantReviewBody, @QueryMap params: Map<String, String>): ApiResponse<Int, ErrorBody>
}
