/*
 * Renders one delivery-rule row of the future-time list. It looks up the rule at the given index
 * and may swap a future rule for the restaurant's matching one. It then passes the result, with
 * the current selection and times, to FutureDatesSection.
 */
package app.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.orderoptions.picker.FutureDatesSection
import app.orderoptions.viewmodel.OrderOptionsViewModelBase
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.AvailableFutureDatesAndTimesItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import delivery.rules.isFutureRule
import restaurant.rules.futureRuleId

/**
 * Content composable for delivery rule selector items
 */
internal class DeliveryRuleSelectorContent(
    private val items: List<DeliveryRuleBase?>,
    private val restaurant: RestaurantData,
    private val viewModel: OrderOptionsViewModelBase,
    private val isEditable: Boolean,
    private val selectedItem: MutableState<DeliveryRuleBase?>,
    private val orderTimeState: State<OrderTime?>,
    private val availableTimesState: State<List<AvailableFutureDatesAndTimesItem>>,
) {

    /**
     * Reading the three State values subscribes this row to recomposition whenever the selection,
     * order time or date list changes.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Selection is checked against the rule from the list, not the swapped rule below, so a
        // future row stays marked even when a different future rule is shown.
        val isSelected = selectedItem.value == item
        val orderTime = orderTimeState.value

        // Find the appropriate future rule if needed
        val selectedRule = if (item.isFutureRule()) {
            // Takes the restaurant's future rule whose id equals futureRuleId for the current
            // order time; if none matches, the list's own rule is kept.
            restaurant.deliveryRules.find { it.isFutureRule() && it.id == futureRuleId(restaurant, orderTime) } ?: item
        } else {
            item
        }

        // A null entry in the list yields no content for that row.
        if (selectedRule != null) {
            FutureDatesSection(
                restaurant = restaurant,
                viewModel = viewModel,
                selectedRule = selectedRule,
                orderTime = orderTimeState.value,
                restaurantFutureDates = availableTimesState.value,
                isRuleSelected = isSelected,
                isFutureOnly = isEditable,
            )
        }
    }
}
