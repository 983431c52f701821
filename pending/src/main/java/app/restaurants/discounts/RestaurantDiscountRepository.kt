/*
 * Implements the coupon lookup by asking the restaurant API and handing the reply back as a
 * Result.
 */
package app.restaurants.discounts

import app.extensions.runSuspendCatching
import app.extensions.toResult
import app.restaurant.api.RestaurantApi

class RestaurantDiscountRepository(
    private val client: RestaurantApi
) : DiscountInfoRepository {

    override suspend fun getDiscountInfoById(
        restaurantId: Int,
        discountId: String
    ): Result<Response<CouponInfo>> = runSuspendCatching {
        // toResult turns the API reply into the Result type that this method returns.
        client.getCouponInfo(restaurantId, discountId).toResult()
    }
}
