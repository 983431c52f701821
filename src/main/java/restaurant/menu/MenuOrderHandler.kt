/*
 * Resets a restaurant's delivery rule after a menu change. resetRuleType first selects an order
 * time for the restaurant. Only if that succeeds does it derive the rule from the args' view tag,
 * store it for the restaurant, and apply the rule's order time.
 */
package restaurant.menu

import app.flowstate.isSuccess
import app.menu.usecases.DeliveryRuleUpdater
import app.menu.usecases.MenuItemUpdater
import app.menu.usecases.OrderTimeSelector
import app.menu.usecases.RestaurantUpdater
import app.restaurant.menu.RestaurantArgs
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import checkout2.ProcessUnavailableDishesAction
import orderoptions.usecases.RestaurantStateProvider
import orderoptions.usecases.RevertRestaurantOrderTime
import orderoptions.usecases.SetRestaurantOrderTime

internal class MenuOrderHandler(
    val restaurantRepository: MenuItemUpdater,
    private val restaurantOrderTimeRepository: ProcessUnavailableDishesAction,
    val orderRuleTypeRepository: DeliveryRuleUpdater,
    private val orderTimeRepository: RestaurantUpdater,
    private val userRepository: RestaurantStateProvider,
    private val ruleTypeRepository: OrderTimeSelector,
    private val orderTimeCalculator: SetRestaurantOrderTime,
    private val menuRepository: RevertRestaurantOrderTime,
) {
    suspend fun resetRuleType(
        restaurant: RestaurantData?,
        args: RestaurantArgs
    ): DeliveryRuleBase? {
        // A missing restaurant and a failed selection both give null, so the caller cannot tell
        // them apart.
        if (restaurant == null) {
            return null
        }

        // With null as the time, a failure here stops the reset before anything is stored or set.
        val selectFullMenuResult = ruleTypeRepository.selectOrderTime(restaurant.id, null)
        if (!selectFullMenuResult.isSuccess()) {
            return null
        }

        val orderRuleType = orderTimeRepository.update(args.orderTypeViewTag, restaurant)
        // The derived rule may be null. It is still stored, and setOrderTime then gets a null
        // time.
        orderRuleTypeRepository.update(restaurant.id, orderRuleType)

        orderTimeCalculator.setOrderTime(restaurant, orderRuleType?.orderTime)

        return orderRuleType
    }
}
