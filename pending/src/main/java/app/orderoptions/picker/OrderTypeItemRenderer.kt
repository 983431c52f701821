/*
 * Builds the per-index item lambda for the order-type list. Each call takes the item at that index
 * and, for a future rule, swaps in the restaurant's matching rule. It then shows an inline
 * future-dates section, an empty-state illustration or a tappable row. The lambda reads several
 * shared Compose states and writes to selectedItemState and isExpandedState during composition, so
 * those values end up set by whichever item composed last.
 */
package app.orderoptions.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.orderoptions.viewmodel.OrderOptionsViewModelBase
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.PickupRule
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DateUtils
import delivery.rules.DeliveryRuleBase
import delivery.rules.DeliveryRuleUtils
import restaurants.RestaurantDataUtils

/**
 * LazyItemScope renderer that emits one entry of the order-type sheet body. Picks one of four
 * sub-trees based on the current item and the whole-list state:
 *
 * 1. **Single + future day, not pickup** -> [FutureDatesSection] rendered inline and the shown
 *    rule becomes the selected item.
 * 2. **Single + nothing active + pickup** -> [EmptyStateIllustration].
 * 3. **Single + nothing active + not a future day** -> [EmptyStateIllustration].
 * 4. **Default** -> [OrderTypeItem] tap target which opens the picker and selects the item.
 */
internal fun OrderTypeItemRenderer(
    items: List<DeliveryRuleBase>,
    restaurant: RestaurantData,
    viewModel: OrderOptionsViewModelBase,
    isDelivery: Boolean,
    selectedItemState: MutableState<DeliveryRuleBase?>,
    itemsState: State<List<DeliveryRuleBase>>,
    selectedOrderTimeState: State<OrderTime?>,
    availableItemsState: State<List<DeliveryRuleBase?>>,
    isExpandedState: MutableState<Boolean>,
    isPickerOpenState: MutableState<Boolean>,
): @Composable LazyItemScope.(Int) -> Unit {
    // items[index] throws if index is outside items, so the item count given to the lazy list must
    // match items.size.
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]

        val isSelected = selectedItemState.value == item
        val isFutureDay =
            DeliveryRuleUtils.isFutureRule(item) || DateUtils.isSingleDate(itemsState.value)

        val currentSelectedTime = selectedOrderTimeState.value
        // A future rule is replaced by the restaurant's future delivery rule matching the selected time.
        val filledItem: DeliveryRuleBase? =
            if (DeliveryRuleUtils.isFutureRule(item)) {
                // getDeliveryRuleId is evaluated for each future-rule candidate. If no future rule
                // has that id, the elvis falls back to the original item.
                restaurant.deliveryRules.firstOrNull {
                    DeliveryRuleUtils.isFutureRule(it) &&
                        it.id == RestaurantDataUtils.getDeliveryRuleId(restaurant, currentSelectedTime)
                } ?: item
            } else {
                item
            }

        if (filledItem != null) {
            // Null entries count toward the size, so a list holding one null still gives
            // singleCoverage true.
            val singleCoverage = availableItemsState.value.size == 1
            // For an empty list, any is false, so noSchedules is true, but singleCoverage is then
            // false.
            val noSchedules = availableItemsState.value.any { it?.isActiveNow() == true }.not()
            // Tested against item rather than filledItem, so the pickup check ignores the
            // future-rule substitution.
            val currentItem = item is PickupRule

            // Branches are checked in order. A single non-pickup future item takes the first
            // branch even when nothing is active. A single non-pickup item that is active today
            // falls through to the default row.
            when {
                singleCoverage && isFutureDay && !currentItem -> {
                    // These writes run on every recomposition of this item: expansion is collapsed
                    // and filledItem becomes the selection, overwriting any earlier pick.
                    isExpandedState.value = false
                    FutureDatesSection(
                        restaurant = restaurant,
                        viewModel = viewModel,
                        orderType = filledItem,
                        currentSelectedTime = selectedOrderTimeState.value,
                        availableDeliveryPoints = itemsState.value,
                        isSelected = true,
                        isDelivery = isDelivery,
                    )
                    selectedItemState.value = filledItem
                }

                // A single pickup item with nothing active reaches this branch whether or not the
                // day is future, because the first branch excludes pickup.
                singleCoverage && noSchedules && currentItem -> {
                    isExpandedState.value = true
                    EmptyStateIllustration(restaurant, filledItem)
                }

                // Only a non-pickup item that is not a future day, with nothing active, gets here.
                singleCoverage && noSchedules && !isFutureDay -> {
                    isExpandedState.value = true
                    EmptyStateIllustration(restaurant, filledItem)
                }

                else -> {
                    // Keyed on item, so each item keeps one click lambda across recompositions. A
                    // tap selects the unfilled item, not filledItem.
                    val onClick: () -> Unit = remember(item) {
                        { isPickerOpenState.value = true; selectedItemState.value = item }
                    }
                    OrderTypeItem(
                        viewModel = viewModel,
                        restaurant = restaurant,
                        currentSelectedTime = selectedOrderTimeState.value,
                        orderType = filledItem,
                        availableDeliveryPoints = itemsState.value,
                        isSelected = isSelected,
                        isDelivery = isDelivery,
                        onClick = onClick,
                    )
                    // Written after OrderTypeItem is emitted, so default rows always leave
                    // expansion collapsed.
                    isExpandedState.value = false
                }
            }
        }
    }
    return content
}
