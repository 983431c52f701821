/*
 * Retrofit calls that POST a ReviewBody as the body, with params sent as query parameters. Each
 * suspends and returns ApiResponse, with an Int on success or an ErrorBody on failure.
 */
package app.review.network

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.revieworder.model.ReviewBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import app.network.ApiResponse

interface ReviewApi {

    @POST("UpdateReview")
    suspend fun updateReview(@Body reviewBody: ReviewBody, @QueryMap params: Map<String, String>): ApiResponse<Int, ErrorBody>

    /**
     * The path is resolved against the base URL exactly as written, lowercase included.
     */
    @POST("savereview")
    suspend fun saveReview(@Body reviewBody: ReviewBody, @QueryMap params: Map<String, String>): ApiResponse<Int, ErrorBody>

}
