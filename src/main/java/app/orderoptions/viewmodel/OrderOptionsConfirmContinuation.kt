/*
 * Confirms the user's chosen delivery or pickup rule for the current restaurant and reports
 * progress through `orderTimeEvents`, emitting Pending first and then Completed or Failed. It
 * first resolves a future rule to the restaurant's own future rule for the selected time, then
 * derives the order time and asks `userRepository` to select it. A successful selection is checked
 * with `paymentRepository.split`, and the result is kept in the view model's `pickerState`. If
 * that check reports invalid dishes, it stops with a validation error; otherwise it tracks
 * checkout, clears the rules' selection flags, updates the cart and stores the order time.
 */
package app.orderoptions.viewmodel

import android.content.Context
import app.flowstate.CompletableState
import app.flowstate.Result2
import app.flowstate.isSuccess
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.DeliveryRulesItem
import com.alvora.tbapp.features.restaurants.models.PickupRule
import delivery.rules.DeliveryRuleBase
import delivery.rules.DeliveryRuleUtils
import app.menu.usecases.DishValidation
import restaurantutils.RestaurantDataUtils
import validation.dishes.DishesAvailabilityValidationError

internal suspend fun OrderOptionsViewModel.OrderOptionsConfirmContinuation(
    deliveryRule: DeliveryRuleBase,
    context: Context,
) {
    // Declared as `var` because a future rule may be replaced by the restaurant's matching rule,
    // and every later step uses the replacement.
    var selectedDeliveryRule = deliveryRule
    orderTimeEvents.emit(CompletableState.Pending)
    val currentRestaurant = restaurantLiveData.value ?: return

    // A future rule is swapped for the restaurant's future rule that matches the selected order time
    selectedDeliveryRule.let { rule ->
        if (DeliveryRuleUtils.isFutureRule(rule)) {
            // A rule matches only if it is a future rule and its id equals the future-rule id
            // computed for the selected `OrderTime.Future`; when nothing matches, `also` is
            // skipped and the passed rule is kept.
            currentRestaurant.deliveryRules.find { item ->
                DeliveryRuleUtils.isFutureRule(item) &&
                    (selectedOrderTimeFlow.value as? OrderTime.Future)?.let { RestaurantDataUtils.getFutureRuleId(currentRestaurant, it) } == item.id
            }?.also {
                selectedDeliveryRule = it
            }
        }
    }

    // Pickup rules and Asap or Pool delivery rules give Asap. Other delivery types use the
    // selected time, but a time whose text equals the "no value" string (ignoring case) becomes
    // Asap. Any other rule class, or no selected time, gives null.
    val orderTime = when (selectedDeliveryRule) {
        is PickupRule -> OrderTime.Asap
        is DeliveryRulesItem -> when (selectedDeliveryRule.type) {
            DeliveryRuleType.Asap,
            DeliveryRuleType.Pool,
            -> OrderTime.Asap
            else -> selectedOrderTimeFlow.value?.let { selectedTime ->
                if (selectedTime.time.value.equals(
                        context.getString(R.string.order_options_pickup_order_ready_no_value),
                        true,
                    )
                ) {
                    OrderTime.Asap
                } else {
                    selectedTime
                }
            }
        }
        else -> null
    }

    // The rule always gets a non-null time, falling back to the selected time and then to Asap,
    // even though a null `orderTime` is still what gets sent to `selectOrderTime`.
    selectedDeliveryRule.orderTime = orderTime ?: selectedOrderTimeFlow.value ?: OrderTime.Asap

    val selectionResult = userRepository.selectOrderTime(
        restaurantId = currentRestaurant.id,
        orderTime = orderTime,
    )
    val localToppings = addressRepository().dishes
    if (selectionResult.isSuccess()) {
        // Stored in the shared `pickerState`, so the view model keeps the last validation result
        // even after this function returns on failure.
        pickerState = paymentRepository.split((selectionResult as Result2.Success).data, localToppings)
        if (pickerState is DishValidation.Invalid) {
            orderTimeEvents.emit(
                CompletableState.Failed(
                    DishesAvailabilityValidationError(
                        validation = pickerState as DishValidation.Invalid,
                        currentRestaurant = currentRestaurant,
                        realRuleType = selectedDeliveryRule,
                        selectedOrderTimeByRuleType = orderTime,
                    ),
                ),
            )
            return
        }

        // Track checkout started event
        tipSelection.value?.let { paymentOptions ->
            val checkoutDateTime = (selectedOrderTimeFlow.value as? OrderTime.Future)?.toDateTime()
            // Pickup rules have no delivery fee field, so tracking reports 0.0 for them.
            val deliveryFee = (selectedDeliveryRule as? DeliveryRulesItem)?.deliveryFee ?: 0.0
            userSession.trackCheckoutStarted(
                selectedOrderType = selectedDeliveryRule,
                originalOrderType = paymentOptions,
                pageSource = "checkout",
                futureOrderTime = checkoutDateTime,
                deliveryPrice = deliveryFee,
            )
        }

        // Every delivery rule and the pickup rule has its flags cleared before the cart is updated
        // with the chosen rule.
        currentRestaurant.deliveryRules.forEach {
            it.isSelected = false
            it.isOrderTypeShown = false
        }
        currentRestaurant.pickupRule?.let {
            it.isSelected = false
            it.isOrderTypeShown = false
        }
        cartRepository.update(
            restaurantId = currentRestaurant.id,
            deliveryRule = selectedDeliveryRule,
        )

        // The time is stored only when it was derived, and the restaurant is read again from the
        // live data at this point.
        if (orderTime != null) {
            orderTimeRepository.setOrderTime(restaurantLiveData.value, orderTime)
        }
        orderTimeEvents.emit(CompletableState.Completed)
    } else {
        orderTimeEvents.emit(CompletableState.Failed((selectionResult as Result2.Failed).cause))
    }
}
