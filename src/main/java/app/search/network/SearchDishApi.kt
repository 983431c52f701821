/*
 * Retrofit interface for dish search: searchDishes sends the body by POST to the relative path
 * SearchDishes, adds any extra query parameters, and suspends until the response is converted.
 */
package app.search.network

import app.annotations.RuntimeMarkerB
import com.alvora.tbapp.features.search.dish.models.SearchDishRequestBody
import com.alvora.tbapp.features.search.dish.models.SearchDishResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface SearchDishApi {

    @POST("SearchDishes")
    @RuntimeMarkerB
    suspend fun searchDishes(
        @Body body: SearchDishRequestBody,
        @QueryMap additionalParams: Map<String, String>,
    ): SearchDishResponseBody
}
