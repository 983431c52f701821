/*
 * Builds the list of analytics order-type labels a restaurant offers right now, using its pickup
 * rule and its delivery rules.
 */
package app.menu.usecases

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

class OrderTypeResolverImpl : RestaurantTagsExtractor {
    override fun extractTags(restaurantData: RestaurantData): List<String> {
        val possibleOrderTypes = mutableListOf<String>()
        // The safe calls tolerate a missing pickup rule, and a null isActiveNow counts as
        // inactive.
        val isPickupActive = restaurantData?.pickupRule?.isActiveNow
        if (isPickupActive == true) {
            possibleOrderTypes.add(FirebaseAppParams.ORDER_TYPE_PICKUP.param)
        }

        restaurantData?.deliveryRules?.forEach {
            when (it.type) {
                DeliveryRuleType.Asap -> {
                    if (it.isActiveNow) possibleOrderTypes.add(FirebaseAppParams.ORDER_TYPE_ASAP.param)
                }
                DeliveryRuleType.Pool -> {
                    if (it.isActiveNow) possibleOrderTypes.add(FirebaseAppParams.ORDER_TYPE_POOL.param)
                }
                // Future rules add their label even when they are not active now, unlike Asap and
                // Pool.
                DeliveryRuleType.Future -> {
                    possibleOrderTypes.add(FirebaseAppParams.ORDER_TYPE_FUTURE.param)
                }
            }
        }

        // Several active rules of one type add the same label more than once, and distinct keeps
        // the first of each, so pickup, asap, asap becomes pickup, asap.
        return possibleOrderTypes.distinct()
    }
}
