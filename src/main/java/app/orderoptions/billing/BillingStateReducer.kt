/*
 * Declares the contract that turns cart, restaurant, order time and payment inputs into the
 * checkout screen state, and that decides from the user's selections whether and how submitting is
 * offered. buildState produces the whole CheckoutUiState with the previous state passed in, while
 * resolveState yields only the SubmitState part and can be called on its own.
 */
package app.orderoptions.billing

import features.orderoptions.state.OrderOptionsState
import app.restaurant.menu.OrderingState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.RestaurantOrderTime
import payments.split.SplitPaymentsState
import checkout.CheckoutUiState
import checkout.SubmitState

/**
 * Every input arrives as a parameter and each method returns a fresh value, so the caller keeps
 * the current checkout state between calls.
 */
interface BillingStateReducer {

    /**
     * Builds [CheckoutUiState]
     */
    fun buildState(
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
    ): CheckoutUiState

    /**
     * Computes [SubmitState] based on user's selection state
     */
    fun resolveState(
        orderOptions: OrderOptionsState?,
        splitPaymentsState: SplitPaymentsState,
        totalCartAmount: BillingLine?,
        incompleteDish: Boolean,
        isTipConfirmationButtonVisible: Boolean,
    ): SubmitState
}
