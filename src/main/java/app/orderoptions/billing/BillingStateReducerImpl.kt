/*
 * Builds the checkout screen state from the cart, restaurant, order time and payments, and decides
 * whether the order can be submitted. buildState starts from every field of the old state. Only
 * while the restaurant is OrderingInProgress does it recompute dishes, order options, disclaimers,
 * billing lines and the split-payment balance, then hand them to resolveState. resolveState tries
 * its conditions in a fixed order, so the first failing one names the disabled reason. Private
 * helpers derive the selected order time and the two disclaimer flags, the second using the
 * injected DateProvider as the current time.
 */
package app.orderoptions.billing

import app.dates.DateProvider
import app.extensions.roundToTwoDecimals
import features.orderoptions.state.OrderOptionsState
import app.restaurant.menu.OrderingState
import app.restaurant.ordering.isDefault
import app.savedstate.isPaymentActive
import app.dish2.DishFlag
import checkout.CheckoutUiState
import checkout.CheckoutUserDetailsState
import checkout.SubmitState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.OrderTimeState
import features.orderoptions.state.RestaurantOrderTime
import org.joda.time.DateTime
import payments.split.SplitPaymentsState
import payments.split.TotalPaymentAmountState

/**
 * dateProvider is the only source of the current time in this class and is read only by the
 * free-cancellation disclaimer check.
 */
class BillingStateReducerImpl constructor(
    private val dateProvider: DateProvider
) : BillingStateReducer {
    override fun buildState(
        oldState: CheckoutUiState,
        currentRestaurant: OrderingState,
        shoppingCart: ShoppingCart,
        restaurantOrderTime: RestaurantOrderTime,
        payments: List<Payment>,
        address: UserAddress?,
        route: SelectedRoute,
        incompleteDish: Boolean,
        hasCoupon: Boolean,
        isNotesVisible: Boolean,
        availableForScooberDelivery: Boolean?,
        currentTipDeliveryRule: DeliveryRuleBase?,
        isWaterDishInCart: Boolean,
        removeWaterFromCart: Boolean,
        isScooberDishInCart: Boolean,
        isGooglePayEligible: Boolean,
        eligibleForMoreOnUs: Boolean,
    ): CheckoutUiState {
        // These start as the old state's values, so when the restaurant is not OrderingInProgress
        // the returned state keeps them unchanged.
        var dishes: List<DishFlag> = oldState.dishes
        var orderOptions: OrderOptionsState? = oldState.orderOptions
        var isFutureDisclaimerVisible = oldState.isFutureDisclaimerVisible
        var isFreeCancellationDisclaimerVisible = oldState.isFreeCancellationDisclaimerVisible
        var isTipSectionVisible = oldState.isTipSectionVisible
        var splitPaymentsState: SplitPaymentsState = oldState.splitPaymentsState
        var billingLines: List<BillingLine> = oldState.billingLines
        var submitState: SubmitState = oldState.submitState

        // User details, notes, delivery fee and selected order type are rebuilt on every call,
        // whatever the restaurant state.
        val deliveryDetailsState: CheckoutUserDetailsState =
            CheckoutUserDetailsState(userAddress = address, hasValidUserPhoneNumber = isGooglePayEligible)

        if (currentRestaurant is OrderingState.OrderingInProgress) {
            // Each cart dish is flagged with the restaurant's isVoucherEnabled value, so all
            // dishes in one call carry the same flag.
            dishes = shoppingCart.dishes.map { dish ->
                DishFlag(
                    dish = dish,
                    flag = currentRestaurant.restaurant.isVoucherEnabled
                )
            }
            // Asap and Future selection follow the type of restaurantOrderTime.orderTime, and only
            // a Future time is kept as the future state's orderTime; otherwise that is null.
            orderOptions = OrderOptionsState(
                selectedRoute = route,
                asapOrderTimeState = OrderTimeState.AsapOrderTime(isSelected = restaurantOrderTime.orderTime is OrderTime.Asap),
                futureOrderTimeState = OrderTimeState.FutureOrderTime(
                    isSelected = restaurantOrderTime.orderTime is OrderTime.Future,
                    orderTime = restaurantOrderTime.orderTime as? OrderTime.Future,
                ),
            )
            isFutureDisclaimerVisible = isFutureDisclaimerVisible(restaurantOrderTime)
            isFreeCancellationDisclaimerVisible = isFreeCancellationDisclaimerVisible(
                restaurantOrderTime,
                dateProvider
            )
            isTipSectionVisible = shoppingCart.showTipSelection
            billingLines = shoppingCart.billingLines
            // The TOTAL_TO_CHARGE line is found by its code and may be absent, which resolveState
            // treats as a total of 0.0.
            val totalToCheckout: BillingLine? =
                billingLines.firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }

            // The payment sum goes through roundToTwoDecimals before being compared with the cart
            // total, while the cart total itself is used as it stands.
            val paymentsAmount: Double = payments.sumOf { it.sum }.roundToTwoDecimals()

            val cartAmount: Double =
                billingLines.firstOrNull { it.type == BillingLineType.TOTAL_TO_CHARGE.code }?.amount
                    ?: .0
            // Example: payments 20.0 and 15.5 sum to 35.5, so a cart total of 40.0 gives
            // Low(difference = 4.5), 35.5 stays Balanced and 30.0 gives Excess. Without a
            // TOTAL_TO_CHARGE line the total is 0.0, so any positive payment sum gives Excess.
            var totalPaymentAmountState: TotalPaymentAmountState = TotalPaymentAmountState.Balanced
            if (paymentsAmount < cartAmount) {
                totalPaymentAmountState =
                    TotalPaymentAmountState.Low(difference = cartAmount - paymentsAmount)
            } else if (paymentsAmount > cartAmount) {
                totalPaymentAmountState = TotalPaymentAmountState.Excess
            }
            // A DISCOUNT_COUPON line marks a coupon as added, and its caption, possibly null,
            // becomes the shown coupon value.
            val hasDiscount =
                billingLines.firstOrNull { it.type == BillingLineType.DISCOUNT_COUPON.code } != null
            val discount =
                billingLines.firstOrNull { it.type == BillingLineType.DISCOUNT_COUPON.code }?.caption
            splitPaymentsState = SplitPaymentsState(
                payments = payments,
                totalPaymentAmountState = totalPaymentAmountState,
                isCouponAdded = hasDiscount,
                couponValue = discount,
            )

            // The order options and split state built just above are passed in, so the submit
            // state matches the values returned with it.
            submitState = resolveState(
                orderOptions = orderOptions,
                splitPaymentsState = splitPaymentsState,
                totalCartAmount = totalToCheckout,
                incompleteDish = incompleteDish,
                isTipConfirmationButtonVisible = hasCoupon,
            )
        }

        return CheckoutUiState(
            currentRestaurant = currentRestaurant,
            dishes = dishes,
            userDetailsState = deliveryDetailsState,
            orderOptions = orderOptions,
            isFutureDisclaimerVisible = isFutureDisclaimerVisible,
            isFreeCancellationDisclaimerVisible = isFreeCancellationDisclaimerVisible,
            isTipSectionVisible = isTipSectionVisible,
            splitPaymentsState = splitPaymentsState,
            billingLines = billingLines,
            submitState = submitState,
            selectedOrderType = currentTipDeliveryRule,
            notesForOrder = shoppingCart.notesForOrder,
            deliveryFeeBeforeDiscounts = shoppingCart.deliveryFeeBeforeDiscount,
            isGooglePayAvailable = eligibleForMoreOnUs,
        )
    }

    /**
     * Conditions are tried in order and the first match wins: Hidden, then Incomplete, then
     * Unpaid, then RouteNotSet, else Enabled. Incomplete, Unpaid and Enabled record whether a
     * Future time is selected.
     */
    override fun resolveState(
        orderOptions: OrderOptionsState?,
        splitPaymentsState: SplitPaymentsState,
        totalCartAmount: BillingLine?,
        incompleteDish: Boolean,
        isTipConfirmationButtonVisible: Boolean,
    ): SubmitState {
        val payments = splitPaymentsState.payments
        // This is checked before any payment check. A DELIVERY route with an incomplete dish
        // returns Hidden whatever the payments are.
        if (orderOptions?.selectedRoute == SelectedRoute.DELIVERY && incompleteDish) {
            return SubmitState.Disabled.Hidden
        }
        // Payment counts as complete when at least one payment reports isPaymentActive, so an
        // empty list gives Incomplete.
        val isPaymentComplete = payments.find { it.isPaymentActive } != null
        // A missing total line is treated as 0.0, so once a payment is active, any nonzero payment
        // sum gives Unpaid.
        val amount = totalCartAmount?.amount ?: .0
        val summedPayments = payments.sumOf { payment -> payment.sum }.roundToTwoDecimals()
        return when {
            !isPaymentComplete -> SubmitState.Disabled.Incomplete(
                orderOptions?.selectedOrderTime is OrderTime.Future,
            )

            // The total and the rounded payment sum are compared exactly. For example, a total of
            // 35.5 with payments 20.0 and 15.5 passes, while 35.49 with the same payments gives
            // Unpaid.
            amount != summedPayments -> SubmitState.Disabled.Unpaid(
                orderOptions?.selectedOrderTime is OrderTime.Future,
            )

            // Order time is not selected yet
            orderOptions != null && orderOptions.selectedOrderTime == null && !isTipConfirmationButtonVisible ->
                SubmitState.Disabled.RouteNotSet(orderOptions.selectedRoute)

            else -> SubmitState.Enabled(orderOptions?.selectedOrderTime is OrderTime.Future)
        }
    }

    /** The order time the options hold: the selected future time, Asap, or null when none is selected. */
    private val OrderOptionsState.selectedOrderTime: OrderTime?
        get() = when {
            // Future is checked first, so if both flags are set the future time wins. A selected
            // future state with a null orderTime yields null rather than Asap.
            futureOrderTimeState.isSelected -> futureOrderTimeState.orderTime
            asapOrderTimeState.isSelected -> OrderTime.Asap
            else -> null
        }

    /**
     * Visible only for a non-Scoober restaurant with a Future time that isDefault does not report
     * as default. A null isScoober counts as Scoober and hides the disclaimer.
     */
    private fun isFutureDisclaimerVisible(restaurantOrderTime: RestaurantOrderTime): Boolean {
        val isScheduledDelivery: Boolean = restaurantOrderTime?.restaurant?.isScoober ?: true
        val isFutureTime: Boolean = restaurantOrderTime?.orderTime is OrderTime.Future
        val isScheduledAnyTime: Boolean =
            isFutureTime && isDefault(restaurantOrderTime?.orderTime?.toDateTime())

        return !isScheduledDelivery && isFutureTime && !isScheduledAnyTime
    }

    /**
     * True when the order time is Future and that time minus 24 hours is after now. With now at
     * 12:00, an order at 09:00 today gives false. A non-Future time gives false.
     */
    private fun isFreeCancellationDisclaimerVisible(
        restaurantOrderTime: RestaurantOrderTime,
        dateProvider: DateProvider
    ): Boolean {
        val futureTime: OrderTime.Future? = restaurantOrderTime?.orderTime as? OrderTime.Future
        val orderDateTime = futureTime?.toDateTime()
        // The current time comes from dateProvider rather than from the system clock.
        val currentDateTime = DateTime(dateProvider.getDate())

        // isAfter is strict, so an order exactly 24 hours from now gives false. At 12:00 today, an
        // order at 12:01 tomorrow gives true.
        return orderDateTime != null && orderDateTime.minusHours(24).isAfter(currentDateTime)
    }
}
