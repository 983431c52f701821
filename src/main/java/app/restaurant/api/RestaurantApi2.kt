/*
 * Declares three suspending Retrofit calls for restaurant data: fetching about details, posting a
 * restaurant into the order, and paging reviews. Every call takes a map that @QueryMap appends to
 * the URL as query parameters, not as HTTP headers.
 */
package app.restaurant.api

import app.annotations.RequestMarker
import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout
import com.alvora.tbapp.features.restaurants.models.SetRestaurantInOrderBody
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewsWrapper
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RestaurantApi2 {
    @RequestMarker
    @GET("GetRestaurantAbout")
    suspend fun getRestaurantAbout(
        @Query("resId") resId: Int,
        @QueryMap headers: Map<String, String>,
    ): RestaurantAbout

    /**
     * The body is sent as the POST request body. The success type is the resulting ShoppingCart,
     * and ErrorBody is the error type.
     */
    @POST("SetRestaurantInOrder")
    suspend fun setRestaurantInOrder(
        @Body body: SetRestaurantInOrderBody,
        @QueryMap headers: Map<String, String>,
    ): ApiResponse<ShoppingCart, ErrorBody>

    @RequestMarker
    @GET("GetRestaurantReviews")
    suspend fun getRestaurantReviews(
        @Query("resId") resId: Int,
        @Query("reviewsPageNum") reviewsPageNum: Int,
        @QueryMap headers: Map<String, String>,
    ): ApiResponse<RestaurantReviewsWrapper, ErrorBody>
}
