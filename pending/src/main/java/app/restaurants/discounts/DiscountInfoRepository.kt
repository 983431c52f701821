/*
 * Contract for fetching one restaurant's coupon details by discount id.
 */
package app.restaurants.discounts

interface DiscountInfoRepository {
    suspend fun getDiscountInfoById(restaurantId: Int, discountId: String): Result<Response<CouponInfo>>
}
