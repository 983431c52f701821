/*
 * Orders delivery restaurants by the pooled minimum order taken from each one's pooled delivery
 * details, comparing the two values with the imported compare extension.
 */
package app.brateren

import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant
import comparison.compare
import restaurants.pool.toPoolOrder

internal class MinimumOrderComparator : Comparator<DeliveryRestaurant> {
    override fun compare(o1: DeliveryRestaurant, o2: DeliveryRestaurant): Int  = o1.pooledDeliveryDetails.toPoolOrder().minimumOrderForPooled.compare(o2.pooledDeliveryDetails.toPoolOrder().minimumOrderForPooled)
}
