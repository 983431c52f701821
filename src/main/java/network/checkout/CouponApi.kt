/*
 * Declares Retrofit suspend calls that list the coupons available for a shopping cart and that add
 * or remove a coupon on an order. Each call also takes a map whose entries are sent as extra query
 * parameters. Each call returns an ApiResponse that pairs its success type with ErrorBody.
 */
package network.checkout

import com.alvora.network.models.BaseResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.CouponToOrderBody
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.RemoveCouponBody
import com.alvora.tbapp.features.order.pre.checkout.coupon.models.UserDiscountCoupon
import app.annotations.EndpointMarker
import app.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CouponApi {
    @POST("RemoveCouponFromOrder")
    suspend fun removeCouponFromOrder(
        @Body removeCouponBody: RemoveCouponBody,
        @QueryMap additionalBody: Map<String, String>,
    ): ApiResponse<BaseResponse, ErrorBody>

    /**
     * Both identifiers are sent as named query parameters next to the extra map entries, and the
     * success body is read as a list of coupons.
     */
    @GET("GetAvailableCouponsForOrder")
    @EndpointMarker
    suspend fun getAvailableCouponsForOrder(
        @Query("encryptedUserId") encryptedUserId: String,
        @Query("shoppingCartGuid") shoppingCartGuid: String,
        @QueryMap additionalBody: Map<String, String>,
    ): ApiResponse<List<UserDiscountCoupon>, ErrorBody>

    /**
     * The coupon details go in the request body, while the map still adds query parameters to the
     * URL.
     */
    @POST("AddCouponToOrder")
    suspend fun addCouponToOrder(
        @Body couponToOrderBody: CouponToOrderBody,
        @QueryMap additionalBody: Map<String, String>,
    ): ApiResponse<BaseResponse, ErrorBody>

}
