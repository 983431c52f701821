/*
 * Describes what the checkout screen shows, with a default for every field, so CheckoutUiState()
 * is a complete empty state. Its hand-written equals sets which changes make two states differ,
 * ignoring some fields entirely and reading only parts of two nested states.
 */
package checkout

import app.dish2.DishFlag
import features.orderoptions.state.OrderOptionsState
import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import delivery.rules.DeliveryRuleBase
import payments.split.SplitPaymentsState

/**
 * Defaults: ordering state OrderingCompleted, submit state Idle.Default(false) and the best-coupon
 * disclaimer shown; every other flag is false, lists are empty and nullable fields are null.
 */
data class CheckoutUiState(
    val currentRestaurant: OrderingState = OrderingState.OrderingCompleted,
    val dishes: List<DishFlag> = emptyList(),
    val userDetailsState: CheckoutUserDetailsState = CheckoutUserDetailsState(),
    val orderOptions: OrderOptionsState? = null,
    val isFutureDisclaimerVisible: Boolean = false,
    val isFreeCancellationDisclaimerVisible: Boolean = false,
    val isTipSectionVisible: Boolean = false,
    val splitPaymentsState: SplitPaymentsState = SplitPaymentsState(),
    val billingLines: List<BillingLine> = emptyList(),
    val submitState: SubmitState = SubmitState.Idle.Default(false),
    val isSubscriptionViewVisible: Boolean = false,
    val isSubscriptionSwitchChecked: Boolean = false,
    val selectedOrderType: DeliveryRuleBase? = null,
    val notesForOrder: String? = null,
    val showBestCouponDisclaimer: Boolean = true,
    val isB2B2C10BisFlag: Boolean = false,
    val deliveryFeeBeforeDiscounts: Double = 0.0,
    val isB2CUser: Boolean = false,
    val isGooglePayAvailable: Boolean = false
) {
    // Compares selected fields only: the future disclaimer flag, the selected order type
    // and the B2C flag are not part of equality.
    override fun equals(other: Any?): Boolean {
        // Anything that is not a CheckoutUiState, null included, is unequal; data classes are
        // final, so no subclass can reach this check.
        if (other !is CheckoutUiState) return false
        // User details are compared by address and phone validity, which covers both
        // CheckoutUserDetailsState fields, while split payments are compared only by payments and
        // total amount state, so any other SplitPaymentsState field is ignored;
        // deliveryFeeBeforeDiscounts uses IEEE equality, so 0.0 and -0.0 match but a NaN fee never
        // equals itself.
        return currentRestaurant == other.currentRestaurant &&
            dishes == other.dishes &&
            userDetailsState.userAddress == other.userDetailsState.userAddress &&
            userDetailsState.hasValidUserPhoneNumber == other.userDetailsState.hasValidUserPhoneNumber &&
            orderOptions == other.orderOptions &&
            isFreeCancellationDisclaimerVisible == other.isFreeCancellationDisclaimerVisible &&
            isTipSectionVisible == other.isTipSectionVisible &&
            splitPaymentsState.payments == other.splitPaymentsState.payments &&
            splitPaymentsState.totalPaymentAmountState == other.splitPaymentsState.totalPaymentAmountState &&
            billingLines == other.billingLines &&
            submitState == other.submitState &&
            isSubscriptionViewVisible == other.isSubscriptionViewVisible &&
            isSubscriptionSwitchChecked == other.isSubscriptionSwitchChecked &&
            showBestCouponDisclaimer == other.showBestCouponDisclaimer &&
            notesForOrder == other.notesForOrder &&
            isB2B2C10BisFlag == other.isB2B2C10BisFlag &&
            deliveryFeeBeforeDiscounts == other.deliveryFeeBeforeDiscounts &&
            isGooglePayAvailable == other.isGooglePayAvailable
    }
}
