package app.search.network

import app.annotations.RuntimeMarkerB
import com.alvora.tbapp.features.search.dish.models.SearchDishRequestBody
import com.alvora.tbapp.features.search.dish.models.SearchDishResponseBody
import hi0.a_2
import hi0.o_2
import hi0.u_2

interface SearchDishApi {

    /**
     * Suspending, so it must be called from a coroutine. Sends the body plus a map of extra string
     * parameters.
     */
    @o_2("SearchDishes")
    @RuntimeMarkerB
    suspend fun searchDishes(
        @a_2 body: SearchDishRequestBody,
        @u_2 additionalParams: Map<String, String>,
    ): SearchDishResponseBody
}
