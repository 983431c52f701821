package app.preferences2

import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.filters.models.CuisineResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The cuisine types the restaurant list and the filters offer.
 */
interface CuisinesApi {
    @GET("GetCuisineTypes")
    suspend fun getCuisinesResponse(
        @QueryMap query: Map<String, String>
    ): ApiResponse<CuisineResponse, ErrorBody>
}
