/*
 * Declares one Retrofit GET that fetches a user's discount coupons by encryptedUserId, with the
 * map entries added as query parameters, returning a coupon list or ErrorBody.
 */
package network.checkout

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.UserDiscountCoupon
import app.annotations.EndpointMarker
import app.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserDiscountCouponApi {
    @GET("GetUserDiscountCoupons")
    @EndpointMarker
    suspend fun getUserDiscountCoupons(
        @Query("encryptedUserId") encryptedUserId: String,
        @QueryMap additionalBody: Map<String, String>,
    ): ApiResponse<List<UserDiscountCoupon>, ErrorBody>
}
