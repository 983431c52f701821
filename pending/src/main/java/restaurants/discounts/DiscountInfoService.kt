/*
 * Exposes the repository's discount lookup through the gateway interface, returning its outcome as
 * a Result that may hold a null DiscountInfo.
 */
package restaurants.discounts

import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo

import app.extensions.suspendRunCatching
import app.restaurants.discounts.DiscountInfoRepository

class DiscountInfoService(
    val service: DiscountInfoRepository
) : DiscountInfoGateway {

    override suspend fun getDiscountInfo(
        restaurantId: Int,
        discountCode: String
    ): Result<DiscountInfo?> = suspendRunCatching {
        // Both arguments reach the repository unchanged, with no validation here.
        service.getDiscountInfoById(restaurantId, discountCode)
    }
}
