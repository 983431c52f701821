/*
 * Uses the same ordering as RemainingSumComparator, by remaining sum to the minimum order; the
 * list builder applies it to the over-pooled group.
 */
package app.brateren

import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant
import comparison.compare
import restaurants.pool.toPoolOrder

internal class RemainingSumComparatorAlt : Comparator<DeliveryRestaurant> {
    override fun compare(o1: DeliveryRestaurant, o2: DeliveryRestaurant):
            Int = o1.pooledDeliveryDetails.toPoolOrder().remainingSumToMinimumOrder.compare(o2.pooledDeliveryDetails.toPoolOrder().remainingSumToMinimumOrder)
}
