/*
 * Orders delivery restaurants by the sum still remaining to reach the minimum order, derived from
 * each one's pooled delivery details through toPoolOrder.
 */
package app.brateren

import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant
import comparison.compare
import restaurants.pool.toPoolOrder

internal class RemainingSumComparator : Comparator<DeliveryRestaurant> {
    override fun compare(o1: DeliveryRestaurant, o2: DeliveryRestaurant):
            Int = o1.pooledDeliveryDetails.toPoolOrder().remainingSumToMinimumOrder.compare(o2.pooledDeliveryDetails.toPoolOrder().remainingSumToMinimumOrder)
}
