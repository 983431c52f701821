/*
 * Declares the Retrofit endpoint for restaurant search: a suspending POST that sends the request
 * body plus any query parameters and returns an ApiResponse holding either the list response or an
 * ErrorBody.
 */
package app.restaurants.api

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListRequestBody
import com.alvora.tbapp.features.restaurants.list.network.RestaurantListResponse
import app.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface RestaurantListApi {
    @POST("v3/SearchRestaurants")
    suspend fun searchRestaurants(
        @Body body: RestaurantListRequestBody,
        @QueryMap query: Map<String, String>
    ): ApiResponse<RestaurantListResponse, ErrorBody>
}
