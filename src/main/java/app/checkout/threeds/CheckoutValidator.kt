/*
 * Decides what the checkout screen shows about availability and minimum order, and builds the
 * checkout UI state from one combined stream of restaurant, cart, order time, route, rule,
 * payments and flags. observeCombinedState merges the injected flows into a CombinedCheckoutData
 * snapshot, which buildCheckoutResult folds into the previous CheckoutUiState through the billing
 * reducer. resolveCheckoutState runs its checks in a fixed order and hands off to
 * shouldSkipCouponCheck, isBelowMinimumOrder and checkMinimumOrder. Both minimum-order methods
 * collect the same rule flow to completion. fetchOrderTime and resetSelectionAndUpdateTime change
 * restaurant and rule state through the injected use cases, and the latter also clears selection
 * flags on the restaurant object in place.
 */
package app.checkout.threeds

import app.flowstate.Result2
import com.alvora.tbapp.features.account.models.UserEnabledFeatures

import app.flowstate.toCompletableState
import app.location.address.CurrentAddressSource
import app.menu.usecases.DeliveryRuleTypeProvider2
import app.menu.usecases.DeliveryRuleUpdater
import app.menu.usecases.DishValidation
import app.menu.usecases.JobFactory
import app.menu.usecases.RestaurantUpdater
import app.menu.usecases.ScopeProvider
import app.orderoptions.billing.BillingStateReducer
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.OrderingState
import app.restaurant.menu.toAvailability
import checkout.CheckoutShoppingCart
import checkout.CheckoutUiState
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.restaurants.models.DeliveryRuleType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.RestaurantOrderTime
import user.UserRepository2
import marketing.VoucherEligibility
import shoppingcart.repository.ShoppingCartRepositoryApi
import coupons.CouponsRepository
import app.cart.source.RestaurantOrderTimeSource
import checkout2.ClearCartAction
import checkout2.PhoneValidator
import orderoptions.usecases.ChangeRestaurantRoute
import orderoptions.usecases.OrderTimeFlow
import orderoptions.usecases.RestaurantStateProvider
import orderoptions.usecases.RevertRestaurantOrderTime
import orderoptions.usecases.SetRestaurantOrderTime
import route.usecases.OrderFlowSupplier
import route.usecases.RouteSupplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * Holds no mutable state of its own, and most collaborators are called as functions through invoke
 * to get a flow or a current value. eligibilityChecker and restaurantStatusChecker share the
 * ClearCartAction type but feed different checks. The user is read from both userRepository and
 * userProvider.
 */
class CheckoutValidator(

    private val restaurantRepository: ScopeProvider,
    private val cartRepository: RestaurantOrderTimeSource,
    private val orderRepository: OrderTimeFlow,
    private val orderTimeRepository: OrderFlowSupplier,
    private val restaurantOrderTimeProvider: RouteSupplier,
    private val currentRestaurantFlow: JobFactory,
    private val currentRuleTypeProvider: RestaurantStateProvider,
    private val orderFetcher: RestaurantUpdater,
    private val restaurantOrderTimeService: DeliveryRuleUpdater,
    private val userCouponProvider: SetRestaurantOrderTime,
    internal val deliveryRulesProvider: RevertRestaurantOrderTime,
    internal val selectedRouteProvider: ChangeRestaurantRoute,
    private val addressProvider: CurrentAddressSource,
    private val userProvider: UserRepository2,
    private val rulesValidator: VoucherEligibility,
    private val canOrderProvider: UserDataSource,
    private val eligibilityChecker: ClearCartAction,
    private val restaurantStatusChecker: ClearCartAction,
    private val deliveryRuleTypeProvider: DeliveryRuleTypeProvider2,
    private val couponProvider: CouponsRepository,
    private val couponIdProvider: ShoppingCartRepositoryApi,
    private val phoneNumberValidator: PhoneValidator,
    private val checkoutResultFactory: BillingStateReducer,
    private val userRepository: UserDataSource

) {

    /**
     * Outcomes of resolveCheckoutState; a null result from it means none of these applies, for
     * example when ordering is not in progress or the minimum is met.
     */
    sealed class CheckoutState {
        object Ready : CheckoutState()
        class Pending() : CheckoutState()

        data class RestaurantClosed(
            val route: SelectedRoute
        ) : CheckoutState()

        /**
         * Filled by checkMinimumOrder from the same billing line lookup and minimum fallback chain
         * as isBelowMinimumOrder; the disclaimer flag is true only for the delivery route.
         */
        data class MinimumNotReached(
            val minimumOrder: Double,
            val totalToCharge: Double,
            val showDeliveryDisclaimer: Boolean
        ) : CheckoutState()
    }

    /**
     * One snapshot emitted by observeCombinedState and read field by field by buildCheckoutResult;
     * currentRuleType is the latest value of the rule flow.
     */
    data class CombinedCheckoutData(
        val currentRestaurant: OrderingState,
        val shoppingCart: ShoppingCart,
        val restaurantOrderTime: RestaurantOrderTime,
        val payments: List<Payment>,
        val orderRoute: SelectedRoute,
        val currentRuleType: DeliveryRuleBase?,
        val appendBestCoupon: Boolean,
        val isGooglePayAvailable: Boolean
    )


    /**
     * Combines the restaurant, cart, order time, route and rule with the given payments and
     * flags. A new value comes whenever any of them changes, once each has emitted; the coupon
     * flag starts as false.
     */
    fun observeCombinedState(
        payments: Flow<List<Payment>>,
        appendBestCoupon: Flow<Boolean>,
        isGooglePayAvailable: Flow<Boolean>,
    ): Flow<CombinedCheckoutData> = combine(
        combine(restaurantRepository(), cartRepository(), orderRepository()) { restaurant, cart, orderTime ->
            Triple(restaurant, cart, orderTime)
        },
        combine(payments, orderTimeRepository(), currentRestaurantFlow()) { activePayments, route, rule ->
            Triple(activePayments, route, rule)
        },
        combine(appendBestCoupon.onStart { emit(false) }, isGooglePayAvailable) { appendCoupon, googlePay ->
            appendCoupon to googlePay
        },
    ) { (restaurant, cart, orderTime), (activePayments, route, rule), (appendCoupon, googlePay) ->
        CombinedCheckoutData(restaurant, cart, orderTime, activePayments, route, rule, appendCoupon, googlePay)
    }

    /**
     * Checks run in order and the first match wins. A state other than ordering in progress gives
     * null, and an empty cart gives Ready. A restaurant flagged by shouldSkipCouponCheck gives
     * RestaurantClosed with its current route. Otherwise MinimumNotReached comes back only when
     * isBelowMinimumOrder is true. Example: an in-progress restaurant with two dishes, no skip and
     * a subtotal at or above the minimum returns null.
     */
    suspend fun resolveCheckoutState(
        checkoutShoppingCart: CheckoutShoppingCart,
        isSpaceIntegrated: Boolean,
        dishValidation: DishValidation
    ): CheckoutState? {

        val currentRestaurant = checkoutShoppingCart.currentRestaurant
        val shoppingCart = checkoutShoppingCart.shoppingCart

        if (currentRestaurant !is OrderingState.OrderingInProgress) return null

        val restaurant = currentRestaurant.restaurant
        if (shoppingCart.dishes.isEmpty()) return CheckoutState.Ready

        if (shouldSkipCouponCheck(restaurant, isSpaceIntegrated)) {
            return CheckoutState.RestaurantClosed(
                SelectedRoute.fromValue(
                    restaurant.selectedRoute.value
                )
            )
        }

        if (!isBelowMinimumOrder(
                shoppingCart,
                restaurant,
                isSpaceIntegrated,
                dishValidation
            )
        ) return null

        return checkMinimumOrder(shoppingCart, restaurant)
    }

    /**
     * Builds the minimum-order state without checking whether the minimum was reached. The minimum
     * comes from the flow's rule, then the cart's delivery limitation, then the restaurant's own
     * minimum; a missing total-to-charge line reads as 0.0.
     */
    suspend fun checkMinimumOrder(
        shoppingCart: ShoppingCart,
        restaurant: RestaurantData
    ): CheckoutState.MinimumNotReached {

        // Keep the last rule emitted by the flow
        var dependency: DeliveryRuleBase? = null
        // collect returns only when the flow completes, so this call suspends until the rule flow
        // finishes and keeps the last value it saw.
        currentRestaurantFlow().collect { value ->
            dependency = value
        }
        val totalFee =
            shoppingCart.billingLines
                .firstOrNull {
                    it.type == BillingLineType.TOTAL_TO_CHARGE.code
                }?.amount ?: 0.0

        val minOrderAmount =
            dependency?.minimumOrder
                ?: shoppingCart.resLimitations?.deliveryMinOrder
                ?: restaurant.minimumOrder
        return CheckoutState.MinimumNotReached(
            minimumOrder = minOrderAmount,
            totalToCharge = totalFee,
            showDeliveryDisclaimer = restaurant.selectedRoute == SelectedRoute.DELIVERY
        )
    }

    /**
     * Derives extra flags from the user, the address and the injected checks, then passes them
     * with the snapshot to the reducer, which receives the previous state as oldState.
     * shouldAppendBestCoupon is true only when the combined flag is true and the cart's coupon id
     * differs from couponIdProvider.cartItemCount. A cart without a coupon compares null, which
     * differs from any non-null value.
     */
    suspend fun buildCheckoutResult(
        accumulator: CheckoutUiState,
        combined: CombinedCheckoutData,
        isSpaceIntegrated: Boolean,
    ): CheckoutUiState? {
        val shouldAppendBestCoupon = (
                combined.shoppingCart.discountCoupon?.couponId != couponIdProvider.cartItemCount
                ) && combined.appendBestCoupon
        // The user is fetched on every call; with no user, both user-derived flags below are
        // false.
        val user = userRepository.getUser()
        val hasAlvoraPhone = hasValidPhoneNumber()
        // eligibilityChecker counts only on an explicit true, so a null result gives hasCoupon
        // false.
        return checkoutResultFactory.buildState(
            oldState = accumulator,
            currentRestaurant = combined.currentRestaurant,
            shoppingCart = combined.shoppingCart,
            restaurantOrderTime = combined.restaurantOrderTime,
            payments = combined.payments,
            address = addressProvider() ,
            route = combined.orderRoute,
            incompleteDish = isSpaceIntegrated,
            hasCoupon = eligibilityChecker() == true,
            isNotesVisible = rulesValidator.isEligible(),
            availableForScooberDelivery = canOrderProvider.getSubscription(),
            currentTipDeliveryRule = combined.currentRuleType,
            isWaterDishInCart = shouldAppendBestCoupon,
            removeWaterFromCart = user != null && user.enabledFeatures.contains(UserEnabledFeatures.LOYALTY_PROGRAM.value),
            isScooberDishInCart = user?.isCompanyUser?.not() ?: false,
            isGooglePayEligible = hasAlvoraPhone,
            eligibleForMoreOnUs = combined.isGooglePayAvailable
        )
    }

    /**
     * Returns true only when the availability is a future-orders state other than
     * FutureOrdersOnly, the order is not space integrated, and eligibilityChecker does not return
     * true; null counts as not true. resolveCheckoutState turns a true result into
     * RestaurantClosed.
     */
    suspend fun shouldSkipCouponCheck(
        restaurant: RestaurantData,
        isSpaceIntegrated: Boolean
    ): Boolean {
        val availability = restaurant.toAvailability()
        return when {
            availability !is OrderTypeState.FutureOrdersState -> false
            availability is OrderTypeState.FutureOrdersState.FutureOrdersOnly -> false
            isSpaceIntegrated -> false
            else -> eligibilityChecker() != true
        }
    }

    /**
     * A null restaurant returns null with no side effects. Otherwise the order time is reverted
     * before the restaurant is updated under its id as a string. The current rule is then
     * returned, and apply sets orderTime to null on that same object before returning it.
     */
    suspend fun fetchOrderTime(restaurant: RestaurantData?): DeliveryRuleBase? {
        if (restaurant == null) return null
        deliveryRulesProvider.revertOrderTime()
        orderFetcher.update(restaurant.id.toString(), restaurant)
        return currentRuleTypeProvider()?.apply { orderTime = null }
    }

    /**
     * Mutates the given restaurant in place, clearing the selection and order-type flags on every
     * delivery rule and on the pickup rule, then stores the current rule through
     * restaurantOrderTimeService. A null restaurant skips the clearing and uses id -1. A null rule
     * skips the update and yields a success holding null; either result is converted by
     * toCompletableState.
     */
    suspend fun resetSelectionAndUpdateTime(
        restaurant: RestaurantData?,
        currentRule: DeliveryRuleBase?
    ) = run {
        restaurant?.deliveryRules?.forEach {
            it.isSelected = false
            it.isOrderTypeShown = false
        }
        restaurant?.pickupRule?.apply {
            isSelected = false
            isOrderTypeShown = false
        }

        val restId = restaurant?.id ?: -1
        (currentRule?.let { restaurantOrderTimeService.update(restId, it) } ?: Result2.Success(null))
            .toCompletableState()
    }


    /**
     * Returns false early in any of these cases: the rule flow gave no rule, no rule is selected,
     * the flow's rule equals the selected one, the order is space integrated, the restaurant
     * status check is true, the rule type is Pool, or the dish validation is invalid. Amounts are
     * compared only after all of these pass.
     */
    suspend fun isBelowMinimumOrder(
        shoppingCart: ShoppingCart,
        restaurant: RestaurantData,
        isSpaceIntegrated: Boolean,
        dishValidation: DishValidation
    ): Boolean {

        // Keep the last rule emitted by the flow
        var dependency: DeliveryRuleBase? = null
        currentRestaurantFlow().collect { value ->
            dependency = value
        }
        val selectedRule = currentRuleTypeProvider()
        if (
            dependency == null
            || selectedRule == null
            || dependency == selectedRule
        ) return false
        if (isSpaceIntegrated) return false
        if (restaurantStatusChecker() == true) return false
        if (deliveryRuleTypeProvider() == DeliveryRuleType.Pool) return false
        if (dishValidation is DishValidation.Invalid) return false

        // Missing billing lines read as 0.0, so when the minimum is positive, a cart lacking them
        // counts as below it.
        val payable =
            shoppingCart.billingLines
                .firstOrNull {
                    it.type == BillingLineType.TOTAL_TO_CHARGE.code
                }?.amount ?: 0.0

        val subTotal =
            shoppingCart.billingLines
                .firstOrNull { it.type == BillingLineType.SUB_TOTAL.code }
                ?.amount ?: 0.0

        // Same fallback chain as checkMinimumOrder: the flow's rule, then the cart's delivery
        // limitation, then the restaurant minimum.
        val limito = dependency?.minimumOrder
            ?: shoppingCart.resLimitations?.deliveryMinOrder
            ?: restaurant.minimumOrder

        val hasCoupon = shoppingCart.discountCoupon != null
        val rest = shoppingCart.discountCouponBenefitPayer

        // With a coupon of benefit payer 2 the total to charge is compared instead of the subtotal
        return limito > 0 && when {
            // A minimum of 0 or less never counts as below. Example: minimum 15, subtotal 12,
            // total to charge 16. With a payer-2 coupon, 16 < 15 is false; without a coupon, 12 <
            // 15 is true.
            hasCoupon && rest == 2 -> payable < limito
            else -> subTotal < limito
        }
    }


    /**
     * True when the user's cellphone or either address phone passes the validator, with the
     * address phones checked only if the cellphone fails. A missing user, address or number
     * reaches the validator as an empty string.
     */
    suspend fun hasValidPhoneNumber(): Boolean {
        val user = userProvider.getUser()
        val mobile = user?.cellphone
        val address = addressProvider.invoke()
        val addressPhones = listOf(address?.phone1, address?.phone2)

        return phoneNumberValidator.isValid(mobile.orEmpty()) || addressPhones.any {
            phoneNumberValidator.isValid(it.orEmpty())
        }
    }
}
