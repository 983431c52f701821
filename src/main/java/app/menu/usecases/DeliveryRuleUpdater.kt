/*
 * Contract for changing one restaurant's delivery rule, where the rule may be null.
 */
package app.menu.usecases

import app.flowstate.Result2
import delivery.rules.DeliveryRuleBase

interface DeliveryRuleUpdater {
    suspend fun update(restaurantId: Int, deliveryRule: DeliveryRuleBase?): Result2<Unit?>
}
