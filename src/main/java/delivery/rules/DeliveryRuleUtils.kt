/*
 * Maps a delivery rule to analytics values. A rule counts as future only when it is a
 * DeliveryRulesItem of type Future.
 */
package delivery.rules

import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.PickupRule

object DeliveryRuleUtils {
    fun isFutureRule(rule: DeliveryRuleBase?): Boolean {
        return rule is DeliveryRulesItem && rule.type == DeliveryRuleType.Future
    }

    /**
     * A DeliveryRulesItem maps by its type, and a PickupRule maps to the pickup param. Null or any
     * other subclass gives an empty string.
     */
    fun orderTypeParam(rule: DeliveryRuleBase?): String = when (rule) {
        is DeliveryRulesItem -> when (rule.type) {
            DeliveryRuleType.Asap -> FirebaseAppParams.ORDER_TYPE_ASAP.param
            DeliveryRuleType.Future -> FirebaseAppParams.ORDER_TYPE_FUTURE.param
            DeliveryRuleType.Pool -> FirebaseAppParams.ORDER_TYPE_POOL.param
        }

        is PickupRule -> FirebaseAppParams.ORDER_TYPE_PICKUP.param
        else -> ""
    }
}
