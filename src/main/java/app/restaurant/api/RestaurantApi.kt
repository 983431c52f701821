/*
 * Declares the Retrofit endpoints for restaurant data: the menu, coupon info, restaurant details
 * and an item's additional information. Each is a suspend call that fills its path segments from
 * @Path arguments and puts its other inputs in the query string. Every method returns ApiResponse
 * typed with its body model and ErrorBody. RestaurantRepositoryImpl turns that into Result, either
 * through toResult or by checking for ApiResponse.Success.
 */
package app.restaurant.api

import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.dish.additioninformation.models.ItemInformation
import com.alvora.tbapp.features.restaurants.discounts.models.DiscountInfoResponse
import com.alvora.tbapp.features.restaurants.menu.models.MenuResponse
import com.alvora.tbapp.features.restaurants.models.RestaurantResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Restaurant details use the v2 route, while the other three endpoints use v1.
 */
interface RestaurantApi {
    /**
     * Loads the menu for the given restaurant.
     */
    @GET("v1/Restaurants/{id}/Menu")
    suspend fun getMenu(
        @Path("id") id: Int,
        @Query("addressId") addressId: Int,
        @Query("dateTime") dateTime: String
    ): ApiResponse<MenuResponse, ErrorBody>

    /**
     * Loads coupon info for a delivery method.
     */
    @GET("v1/Discounts/Coupons/{couponId}")
    suspend fun getCouponInfo(
        @Path("couponId") id: Int,
        @Query("deliveryMethod") deliveryMethod: String
    ): ApiResponse<DiscountInfoResponse, ErrorBody>

    /**
     * Loads restaurant details for the given restaurant and location.
     */
    @GET("v2/Restaurants/{id}")
    suspend fun getRestaurant(
        @Path("id") id: Int,
        @Query("addressId") addressId: Int,
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): ApiResponse<RestaurantResponse, ErrorBody>

    /**
     * Loads item additional information.
     */
    @GET("v1/Restaurants/ItemInformation/{itemId}")
    suspend fun getItemInformation(
        @Path("itemId") itemId: Int
    ): ApiResponse<ItemInformation, ErrorBody>
}
