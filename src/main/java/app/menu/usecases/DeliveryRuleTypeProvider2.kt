/*
 * Supplies the current delivery rule type on demand, as a callable.
 */
package app.menu.usecases

import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType

fun interface DeliveryRuleTypeProvider2 {
    operator fun invoke(): DeliveryRuleType
}
