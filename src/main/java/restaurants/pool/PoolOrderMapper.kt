/*
 * Turns optional pooled-delivery details into a PoolOrder by passing five fields by position, so
 * their order must match the PoolOrder constructor. When the details object is null, the values
 * are false, 0.0, 0, 0.0 and 0.0.
 */
package restaurants.pool

import com.alvora.tbapp.features.restaurants.models.PoolOrder
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.PooledDeliveryDetails

object PoolOrderMapper {
    @JvmStatic
    fun toPoolOrder(pooledDeliveryDetails: PooledDeliveryDetails?) =
        PoolOrder(
            pooledDeliveryDetails?.isOverPoolMin ?: false,
            pooledDeliveryDetails?.remainingSumUntilPool ?: 0.0,
            pooledDeliveryDetails?.estimatedNumberOfOrdersInPoolOrder ?: 0,
            pooledDeliveryDetails?.poolSum ?: 0.0,
            pooledDeliveryDetails?.minimumForPooledOrder ?: 0.0
        )
}
