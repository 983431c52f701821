/*
 * Invoking it yields a StateFlow holding a delivery rule or null.
 */
package app.menu.usecases

import delivery.rules.DeliveryRuleBase
import kotlinx.coroutines.flow.StateFlow

interface JobFactory {
    operator fun invoke() : StateFlow<DeliveryRuleBase?>
}
