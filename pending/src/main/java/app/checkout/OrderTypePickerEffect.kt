/*
 * Syncs the order type states: it stores the selected rule, decides between pickup and delivery,
 * then publishes the rules offered for that method. Restaurant-wide pickup-only or delivery-only
 * settings override the selection, and only after them does a selected PickupRule lead to pickup.
 * For delivery, every non-future DeliveryRulesItem is kept, plus at most one future rule chosen
 * from the order time. For pickup, only PickupRule entries are kept. orderTimeState is only read
 * here.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.orderoptions.views.compose.OrderMethodState
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.PickupRule
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import delivery.rules.DeliveryRuleUtils
import restaurantutils.RestaurantDataUtils

/**
 * Updates the order type states from the selected rule and the restaurant's rules.
 *
 * @param selectedRule DeliveryRuleBase?
 * @param restaurant RestaurantData
 * @param selectedRuleState MutableState<DeliveryRuleBase?>
 * @param orderMethodState MutableState<OrderMethodState>
 * @param orderTimeState MutableState<OrderTime?>
 * @param rulesState MutableState<List<DeliveryRuleBase>>
 */
suspend fun OrderTypePickerEffect(
    selectedRule: DeliveryRuleBase?,
    restaurant: RestaurantData,
    selectedRuleState: MutableState<DeliveryRuleBase?>,
    orderMethodState: MutableState<OrderMethodState>,
    orderTimeState: MutableState<OrderTime?>,
    rulesState: MutableState<List<DeliveryRuleBase>>
) {
    selectedRuleState.value = selectedRule
    // The branch order matters: a pickup-only restaurant gives PICKUP even when a delivery rule is
    // selected, and the selected rule is consulted only when neither restriction applies.
    orderMethodState.value = when {
        RestaurantDataUtils.isPickupOnly(restaurant) -> OrderMethodState.PICKUP
        RestaurantDataUtils.isDeliveryOnly(restaurant) -> OrderMethodState.DELIVERY
        // A null rule, an unselected rule or a selected non-pickup rule all fall through to
        // DELIVERY.
        selectedRule != null && selectedRule.isSelected && selectedRule is PickupRule -> OrderMethodState.PICKUP
        else -> OrderMethodState.DELIVERY
    }
    val orderMethod = orderMethodState.value
    val rules = RestaurantDataUtils.getRules(restaurant)
    val orderTime = orderTimeState.value
    val filteredRules: List<DeliveryRuleBase> = if (orderMethod != OrderMethodState.PICKUP) {
        val result = ArrayList<DeliveryRuleBase>()
        // Non-future delivery rules keep the order returned by getRules.
        result.addAll(rules.filterIsInstance<DeliveryRulesItem>().filter { !DeliveryRuleUtils.isFutureRule(it) })
        // Only the future rule that matches the chosen order time is kept.
        val futureRule = rules.filterIsInstance<DeliveryRulesItem>()
            .filter { DeliveryRuleUtils.isFutureRule(it) }
            .firstOrNull { item ->
                val futureRuleId = RestaurantDataUtils.getFutureRuleId(restaurant, orderTime)
                // getFutureRuleId is called again for each candidate; with no id the first Future
                // rule is taken, so either way at most one future rule is added.
                if (futureRuleId != null) {
                    item.type == DeliveryRuleType.Future && item.id == futureRuleId
                } else {
                    item.type == DeliveryRuleType.Future
                }
            }
        if (futureRule != null) {
            result.add(futureRule)
        }
        result
    } else {
        // Pickup rules are not filtered by order time.
        rules.filterIsInstance<PickupRule>()
    }
    rulesState.value = filteredRules
}
