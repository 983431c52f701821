/*
 * Picks and stores the delivery or pickup rule a restaurant order should use. update reads the
 * current route and order time, works out a default rule from the restaurant's data, chooses a
 * rule for the requested type, and reports that choice to orderRepository. Each candidate goes
 * through setOrderRuleAndReturn, which stores it in cartRepository and marks it selected. For a
 * future rule with a default time, it also sets today's future order time.
 */
package app.menu.usecases

import app.date.DateFormatter
import app.date.DateValue
import app.restaurant.api.RestaurantRepository
import restaurantutils.RestaurantDataUtils
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import delivery.rules.isFutureRule
import features.orderoptions.state.TimeKeyValue
import orderoptions.usecases.OrderTimeProvider
import orderoptions.usecases.SetRestaurantOrderTime
import route.usecases.RouteSupplier

/**
 * Implementation of SetOrder rule type
 * @param cartRepository instance of [RestaurantRepository].
 * @param routeProvider instance of [RouteSupplier] to obtain current route of the restaurant.
 * @param orderRepository instance of [DeliveryRuleUpdater] to update the selected delivery rule.
 * @param orderOptionsProvider instance of [OrderTimeProvider] to obtain current order time.
 * @param deliveryRulesProvider instance of [SetRestaurantOrderTime] to set order time for delivery rules.
 */
class SetOrderRuleTypeUseCase (
    val cartRepository: RestaurantRepository,
    val routeProvider: RouteSupplier,
    val orderRepository: DeliveryRuleUpdater,
    val orderOptionsProvider: OrderTimeProvider,
    val deliveryRulesProvider: SetRestaurantOrderTime,
) : RestaurantUpdater {
    /**
     * Returns the chosen rule, or null when none applies; orderRepository is updated with that
     * same value even when it is null.
     */
    override suspend fun update(type: String?, restaurant: RestaurantData): DeliveryRuleBase? {
        val route = routeProvider()
        val timeType = orderOptionsProvider().orderTime
        val asapRule = restaurant.deliveryRules?.find { it.type == DeliveryRuleType.Asap }
        val poolRule = restaurant.deliveryRules?.find { it.type == DeliveryRuleType.Pool }
        val futureRules = restaurant.deliveryRules?.filter { it.isFutureRule() }
        // Future rule id: the one for a chosen future order time, else the first available date
        // offering the default time, else the first available date; null when no date qualifies,
        // which leaves futureRule null.
        val ruleId = when {
            timeType is OrderTime.Future -> RestaurantDataUtils.getFutureRuleId(restaurant, timeType)
            restaurant.futureDeliveryDefaultTime.isNotEmpty() ->
                restaurant.availableFutureDatesAndTimes
                    .firstOrNull { it.timesMap?.keys?.contains(restaurant.futureDeliveryDefaultTime) == true }?.ruleId
            else -> restaurant.availableFutureDatesAndTimes.firstOrNull()?.ruleId
        }
        val futureRule = futureRules?.firstOrNull { ruleId != null && it.id == ruleId }
        val pickupRule = restaurant.pickupRule
        val updateRule = if (route == SelectedRoute.DELIVERY) {
            val defaultDeliveryRuleType = run {
                // Case-insensitive match on the stored type name; any other text, including empty,
                // means Asap, e.g. "POOL" gives Pool.
                val drType = when (restaurant.defaultDeliveryRuleType.lowercase()) {
                    DeliveryRuleType.Future.value.lowercase() -> DeliveryRuleType.Future
                    DeliveryRuleType.Pool.value.lowercase() -> DeliveryRuleType.Pool
                    else -> DeliveryRuleType.Asap
                }
                drType
            }
            // If the default type yields no rule, the restaurant's first delivery rule is used;
            // only a null or empty list leaves this null.
            val defaultRule = (if (defaultDeliveryRuleType == DeliveryRuleType.Future) futureRule
                else restaurant.deliveryRules?.firstOrNull{ it.type == defaultDeliveryRuleType })
                ?: restaurant.deliveryRules?.firstOrNull()
            // A requested rule that is missing falls back to the default rule.
            when(type?.lowercase()) {
                "Asap".lowercase() -> setOrderRuleAndReturn(restaurant, asapRule) ?: setOrderRuleAndReturn(restaurant, defaultRule)
                "Pool".lowercase() -> setOrderRuleAndReturn(restaurant, poolRule) ?: setOrderRuleAndReturn(restaurant, defaultRule)
                // No requested type uses the default directly; in the asap and pool cases, a
                // missing rule still sends null to setSelectedDeliveryRule before the fallback
                // call overwrites it.
                null -> setOrderRuleAndReturn(restaurant, defaultRule)
                else -> setOrderRuleAndReturn(restaurant, defaultRule) ?: setOrderRuleAndReturn(restaurant, defaultRule)
            }
        } else if (route == SelectedRoute.PICKUP && pickupRule != null) {
            // Pickup is chosen only when the route is PICKUP and a pickup rule exists; every other
            // case yields null.
            setOrderRuleAndReturn(restaurant, pickupRule)
        } else null

        orderRepository.update(restaurant.id, updateRule)
        return updateRule
    }

    /**
     * Helper function to set the order rule and return the updated rule.
     * @param restaurant to obtain the available future dates and times.
     * @param rule to set.
     */
    suspend fun setOrderRuleAndReturn(restaurant: RestaurantData, rule: DeliveryRuleBase?): DeliveryRuleBase? {
        // Stored first, even when rule is null, so the latest candidate is what the repository
        // holds.
        cartRepository.setSelectedDeliveryRule(rule)

        // The order time is set only for a future rule when the restaurant names a default time.
        if (rule.isFutureRule() && restaurant.futureDeliveryDefaultTime.isNotEmpty()) {
            val dateFormatter = DateFormatter.create("dd/MM/yyyy")
            val today = DateValue()
            val time = restaurant.futureDeliveryDefaultTime
            val firstAllowTime = restaurant.availableFutureDatesAndTimes.firstOrNull { availableDate ->
                val dateRule = dateFormatter.parse(availableDate.date)
                // Entries compare by day and month only against the value in today, so an entry's
                // year is ignored.
                val currentDate = DateValue(dateRule.day, dateRule.month)
                currentDate == today && availableDate.timesMap.containsKey(time)
            }?.timesMap?.get(time)
            // First entry dated today, whether or not it offers the default time; it supplies the
            // date key and formatted date.
            val firstAllowedDate = restaurant.availableFutureDatesAndTimes.firstOrNull { availableDate ->
                val dateRule = dateFormatter.parse(availableDate.date)
                val currentDate = DateValue(dateRule.day, dateRule.month)
                currentDate == today
            }
            val firstAllowedDay = firstAllowedDate?.date
            // Example: default time T and today's entry mapping T to V give Future(date, T/T,
            // V/V); with no entry for today holding T, nothing is set.
            if (firstAllowTime != null && firstAllowedDate != null && firstAllowedDay != null) {
                deliveryRulesProvider.setOrderTime(restaurant, OrderTime.Future(
                    TimeKeyValue(firstAllowedDay, firstAllowedDate.formatedDate),
                    TimeKeyValue(time, time),
                    TimeKeyValue(firstAllowTime, firstAllowTime)))
            }
        }
        // Returns the rule it received, so a null input gives null and callers can chain a
        // fallback with ?:.
        rule?.isSelected = true
        return rule
    }
}
