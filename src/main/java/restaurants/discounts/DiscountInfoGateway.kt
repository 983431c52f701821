/*
 * Looks up discount info by restaurant id and code; a successful Result may still hold null.
 */
package restaurants.discounts

import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo

interface DiscountInfoGateway {
    suspend fun getDiscountInfo(restaurantId: Int, discountCode: String): Result<DiscountInfo?>
}
