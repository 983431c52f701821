/*
 * Turns checkout and order activity into analytics events sent through AnalyticsDispatcher to
 * Firebase, Branch, or both. Each method reads current state on demand from the injected providers
 * (user, cart, address, route, restaurant, payments, pending order) and builds a property map for
 * its events. The class holds no mutable fields, so nothing carries over from one call to the
 * next. The purchase path does the most work: it gathers billing lines, payments and order data,
 * works out savings and a B2B/B2C type, then sends one Firebase event followed by up to three
 * Branch events. sendCheckoutLoaded sends a Firebase event and may add a Branch event; every other
 * method sends a single Firebase event.
 */
package analytics.checkout

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.helpers.TransactionType
import com.alvora.tbapp.analytics.trackers.trackers.branch.BranchEventType
import com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
import com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchConsumerStatus
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.account.modules.LoginType
import com.alvora.tbapp.features.order.pre.checkout.models.OrderConfirmation
import com.alvora.tbapp.features.payments.models.PaymentMethod
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import app.location.address.CurrentAddressSource
import app.payments.usecases.PaymentsListSource
import app.payments.util.summarize
import app.dish.DishBundleMapper
import app.restaurant.menu.OrderingState
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.toAvailability
import delivery.rules.orderTypeParam
import user.UserRepository2
import app.cart.CartSource
import route.usecases.RouteSupplier
import app.menu.usecases.RestaurantDataProvider
import app.menu.usecases.JobFactory
import params.SearchParamMap
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Most providers are invoked like functions at the moment an event is built, so each event
 * reflects the cart, address and payments as they are during that call.
 */
class CheckoutTracker(
    private val userProvider: UserRepository2,
    private val cartProvider: CartSource,
    private val addressProvider: CurrentAddressSource,
    private val routeProvider: RouteSupplier,
    private val restaurantProvider: RestaurantDataProvider,
    private val paymentsProvider: PaymentsListSource,
    private val pendingOrderProvider: JobFactory,
    private val dishMapper: DishBundleMapper,
) : CheckoutAnalyticsTracker {

    /**
     * Sends nothing at all when the confirmation is null, there is no user or address, or the
     * restaurant state is not OrderingInProgress. Otherwise it dispatches in this order: the
     * Firebase purchase event, a Branch new/return-customer event for non-company users only, a
     * Branch B2B/B2C transaction event, and finally the Branch PURCHASE event.
     */
    override suspend fun sendPurchaseEvent(orderConfirmation: OrderConfirmation?, isReorder: Boolean) {
        orderConfirmation ?: return
        val user = userProvider.getUser() ?: return
        val userAddress = addressProvider() ?: return
        val restaurant =
            (restaurantProvider() as? OrderingState.OrderingInProgress)?.restaurant ?: return
        // Only the route's key is used, as the delivery type parameter.
        val selectedRoute = routeProvider()

        val shoppingCart = cartProvider()

        // Extract billing summary lines
        val billingSummary = object {
            // Each field holds the billing line of one type, or stays null when the cart has no
            // line of that type.
            var subTotal: BillingLine? = null
            var totalToCharge: BillingLine? = null
            var deliveryCharge: BillingLine? = null
            var discountCoupon: BillingLine? = null
            var tip: BillingLine? = null
            var deliveryDiscount: BillingLine? = null
            var tax: BillingLine? = null
        }

        // Lines whose type matches none of the listed codes are ignored. When two lines share a
        // type, the later one overwrites the earlier, so the summary keeps the last line of each
        // type.
        shoppingCart.billingLines?.forEach { line ->
            when (line.type) {
                BillingLineType.SUB_TOTAL.code -> billingSummary.subTotal = line
                BillingLineType.TOTAL_TO_CHARGE.code -> billingSummary.totalToCharge = line
                BillingLineType.DELIVERY_CHARGE.code -> billingSummary.deliveryCharge = line
                BillingLineType.DISCOUNT_COUPON.code -> billingSummary.discountCoupon = line
                BillingLineType.TIP.code -> billingSummary.tip = line
                BillingLineType.DELIVERY_DISCOUNT.code -> billingSummary.deliveryDiscount = line
                BillingLineType.TAX.code -> billingSummary.tax = line
            }
        }

        // Count total items and collect dish IDs
        val totalCount = intArrayOf(0)
        // Filled further down with the dish ids joined by " - ".
        val deliveryIds = StringBuilder()
        val dishes = shoppingCart.dishes

        // Each dish is mapped to a bundle, and the bundles become the Firebase "items" list.
        val bundles = dishes.map { dishMapper.toBundle(it) }

        // Suspends until the pending-order flow emits its first value; that value only supplies
        // the order-type parameter.
        val deliveryOrder = pendingOrderProvider().first()

        // Calculate total savings
        val totalSavings = shoppingCart.run {
            // deliveryFeeBeforeDiscount decides whether a delivery-fee difference is added to the
            // savings at all.
            val beforeDiscount = deliveryFeeBeforeDiscount
            // Unlike billingSummary, these lookups use find, so with duplicate line types they
            // take the first matching line rather than the last. A missing line counts as 0.0.
            val couponDiscount = shoppingCart.billingLines
                ?.find { it.type == BillingLineType.DISCOUNT_COUPON.code }
                ?.amount
                ?: 0.0
            val deliveryDiscountAmount = shoppingCart.billingLines
                ?.find { it.type == BillingLineType.DELIVERY_DISCOUNT.code }
                ?.amount
                ?: 0.0

            // Adds the gap between the charged delivery fee and the fee before discount, but only
            // when a positive pre-discount fee exists and a DELIVERY_CHARGE line is present.
            val beforeEvaluation =
                if (beforeDiscount > 0.0) {
                    shoppingCart.billingLines
                        ?.find { it.type == BillingLineType.DELIVERY_CHARGE.code }
                        ?.let { it.amount - beforeDiscount }
                        ?: 0.0
                } else {
                    0.0
                }

            // Worked example: coupon -10.0, delivery discount -5.0, delivery charge 5.0 with a
            // pre-discount fee of 15.0 gives -10 + -5 + (5 - 15) = -25.0.
            couponDiscount + deliveryDiscountAmount + beforeEvaluation
        }

        // The absolute value is taken, so the -25.0 sum above is reported as 25.0f whichever sign
        // the billing amounts use.
        val evaluatedSavingsReflection = abs(
            totalSavings
        ).toFloat()

        // Count items and collect IDs
        dishes.forEachIndexed { index, dish ->
            totalCount[0] += dish.quantity
            // Dishes with ids 12 and 40 produce "12 - 40": the separator goes only between
            // entries, never after the last one.
            deliveryIds.append(dish.dishId)
            if (index < shoppingCart.dishes.size - 1) {
                deliveryIds.append(" - ")
            }
        }

        // Determine transaction type (B2B vs B2C)
        val payments = paymentsProvider().orEmpty().filter { it.sum > 0.0 }

        // Only payments with a positive sum count here. If any of them uses MONEY_CARD the
        // purchase is B2B, otherwise B2C.
        val businessType = if (payments.any { it.paymentMethod == PaymentMethod.MONEY_CARD }) {
            TransactionType.B2B
        } else {
            TransactionType.B2C
        }

        // The same positive-sum payment list is summarized into the payment-methods parameter.
        val sentPaymentMethod = ArrayList(payments).summarize()
        // Consists of a local timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss, a dot, and the
        // confirmation id.
        val demoResId = "${SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date())}.${orderConfirmation.id}"

        // Build Firebase event params
        val pairs = mapOf(
            "currency" to "ILS",
            "value" to billingSummary.totalToCharge?.amount,
            "tax" to (billingSummary.tax?.amount ?: 0),
            "shipping" to (billingSummary.deliveryCharge?.amount ?: 0),
            "discount" to (billingSummary.discountCoupon?.amount ?: 0),
            "transaction_id" to orderConfirmation.id,
            "items" to bundles,
            FirebaseAppParams.USER_CITY.param to userAddress.cityName,
            FirebaseAppParams.RESTAURANT_CITY.param to restaurant.cityName,
            FirebaseAppParams.DELIVERY_TYPE.param to selectedRoute.key,
            FirebaseAppParams.DELIVERY_TIME.param to restaurant.deliveryTimeInMinutes,
            FirebaseAppParams.IS_REORDER.param to isReorder,
            "transaction_id" to demoResId,
            FirebaseAppParams.POOL_GROUP_ID.param to orderConfirmation.poolGroupId,
            FirebaseAppParams.TIP.param to (billingSummary.tip?.amount ?: 0),
            FirebaseAppParams.RESTAURANT_ID.param to restaurant.id,
            FirebaseAppParams.TRANSACTION_TYPE.param to businessType.title,
            FirebaseAppParams.PAYMENT_METHODS.param to sentPaymentMethod,
            FirebaseAppParams.RESTAURANT_NAME.param to restaurant.name,
            FirebaseAppParams.RESTAURANT_CUISINE.param to restaurant.cuisineTypes.entries.firstNotNullOfOrNull { it.key },
            FirebaseAppParams.IS_RESTAURANT_PRE_ORDER.param to if (restaurant.toAvailability() is OrderTypeState.FutureOrdersState.FutureOrdersOnly) 1 else 0,
            FirebaseAppParams.COUPON_CODE.param to shoppingCart.discountCoupon?.couponCode,
            FirebaseAppParams.TRANSACTION_ORDER_TYPE.param to deliveryOrder?.orderTypeParam(),
            FirebaseAppParams.SAVING_REFLECTION.param to evaluatedSavingsReflection
        )
        // This map goes only to the Firebase tracker. Tax, shipping, discount and tip fall back to
        // 0 when their billing line is missing, while value stays null in that case.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = "purchase", properties = pairs, types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE))
        )

        // Track new vs returning customer in Branch
        val status = if (!user.isCompanyUser) {
            // Customers with no previous private-address orders count as NEW; any other count
            // marks them as RETURN.
            if (orderConfirmation.privateAddressOrdersCount == 0) {
                BranchConsumerStatus.NEW
            } else {
                BranchConsumerStatus.RETURN
            }
        } else {
            // Company users are always B2B, whatever their order count.
            BranchConsumerStatus.B2B
        }

        // Company users get no new/return-customer event; they still receive the transaction and
        // PURCHASE events below.
        if (status != BranchConsumerStatus.B2B) {
            val orderId = orderConfirmation.id
            // The event name is picked from the status, and the order id is sent as a string under
            // the Branch transaction-id key.
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(name = if (status == BranchConsumerStatus.RETURN) {
                    BranchEventType.TRANSACTION_RETURN_CUSTOMER
                } else {
                    BranchEventType.TRANSACTION_NEW_CUSTOMER
                }.eventName, properties = SearchParamMap.of(BranchAppParams.TRANSACTION_ID.param, orderId.toString()), types = arrayOf(TrackerType.BRANCH_TRACKER_TYPE))
            )
        }

        // Track transaction (B2B or B2C)
        val orderId = orderConfirmation.id
        val totalAmount = billingSummary.totalToCharge?.amount!!

        // Uses the businessType derived from payment methods, not the user's company flag, so a
        // private user paying with MONEY_CARD is still sent as B2B here.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = if (businessType == TransactionType.B2B) {
                BranchEventType.TRANSACTION_B2B
            } else {
                BranchEventType.TRANSACTION_B2C
            }.eventName, properties = SearchParamMap.of(BranchAppParams.TRANSACTION_ID.param, orderId.toString()), types = arrayOf(TrackerType.BRANCH_TRACKER_TYPE))
        )

        // Currency is fixed to "ILS". A missing coupon code is sent as an empty string, and the
        // voucher amount is sent as an absolute value, falling back to 0.0.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = "PURCHASE", properties = mapOf(
                BranchAppParams.TRANSACTION_ID.param to orderId.toString(),
                BranchAppParams.REVENUE.param to totalAmount,
                BranchAppParams.CURRENCY.param to "ILS",
                BranchAppParams.COUPON.param to (shoppingCart.discountCoupon?.couponCode ?: ""),
                BranchAppParams.CONSUMER_STATUS.param to status.status,
                BranchAppParams.VOUCHER_AMOUNT.param to (billingSummary.discountCoupon?.amount?.let { abs(it) } ?: 0.0),
                BranchAppParams.RESTAURANT_NAME.param to restaurant.name,
                BranchAppParams.RESTAURANT_ID.param to restaurant.id,
                BranchAppParams.CATEGORY.param to (restaurant.cuisineTypes.entries.firstNotNullOfOrNull { it.key }),
                BranchAppParams.USER_TYPE.param to businessType.title
            ), types = arrayOf(TrackerType.BRANCH_TRACKER_TYPE))
        )
    }

    /**
     * Sends the COUPON_BUTTON_CLICK event with the given screen and link text, and reads no
     * provider state.
     */
    override fun trackScreen(screen: String, text: String) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = FirebaseEventName.COUPON_BUTTON_CLICK.eventName, properties = mapOf(
                FirebaseAppParams.SCREEN_SOURCE.param to screen,
                FirebaseAppParams.TEXT_LINK.param to text
            ), types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE))
        )
    }

    /**
     * Sends nothing when there is no address or the restaurant state is not OrderingInProgress.
     * Otherwise the Firebase CHECKOUT_LOADED event is always sent first.
     */
    override suspend fun sendCheckoutLoaded() {
        val userAddress = addressProvider() ?: return
        val restaurant =
            (restaurantProvider() as? OrderingState.OrderingInProgress)?.restaurant ?: return

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = FirebaseEventName.CHECKOUT_LOADED.eventName, properties = mapOf(
                FirebaseAppParams.RESTAURANT_NAME.param to restaurant.name,
                FirebaseAppParams.RESTAURANT_ID.param to restaurant.id,
                FirebaseAppParams.RESTAURANT_CITY.param to restaurant.cityName,
                FirebaseAppParams.USER_CITY.param to userAddress.cityName,
                FirebaseAppParams.RESTAURANT_CUISINE.param to restaurant.cuisineTypes.entries.firstNotNullOfOrNull { it.key },
                FirebaseAppParams.IS_RESTAURANT_PRE_ORDER.param to if (restaurant.toAvailability() is OrderTypeState.FutureOrdersState.FutureOrdersOnly) 1 else 0
            ), types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE))
        )

        // Branch checkout-open event, sent only when a user is logged in
        val shoppingCart = cartProvider()
        // REVENUE is the amount of the last TOTAL_TO_CHARGE line, or null if there is none.
        // USER_TYPE is chosen from the user's company flag, not from payment methods.
        userProvider.getUser()?.let { user ->
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(name = BranchEventType.CHECKOUT_OPEN.eventName, properties = mapOf(
                    BranchAppParams.REVENUE.param to shoppingCart.billingLines?.findLast { it.type == BillingLineType.TOTAL_TO_CHARGE.code }?.amount,
                    BranchAppParams.CURRENCY.param to "ILS",
                    BranchAppParams.RESTAURANT_NAME.param to restaurant.name,
                    BranchAppParams.RESTAURANT_ID.param to restaurant.id,
                    BranchAppParams.CATEGORY.param to restaurant.cuisineTypes.entries.firstNotNullOfOrNull { it.key },
                    BranchAppParams.USER_TYPE.param to if (user.isCompanyUser) {
                        LoginType.B2B.type
                    } else {
                        LoginType.B2C.type
                    }
                ), types = arrayOf(TrackerType.BRANCH_TRACKER_TYPE))
            )
        }
    }

    /**
     * Payment methods and basket value are read at call time. With no TOTAL_TO_CHARGE line the
     * basket value is 0f.
     */
    override suspend fun hasSubmittedOrder() {
        val paymentMethod =
            ArrayList(paymentsProvider().orEmpty().filter { it.sum > 0.0 }).summarize()

        val totalAmount = cartProvider().billingLines
            ?.findLast { it.type == BillingLineType.TOTAL_TO_CHARGE.code }
            ?.amount
            ?.toFloat()
            ?: 0f

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = FirebaseEventName.HAS_SUBMITTED_ORDER.eventName, properties = mapOf(
                FirebaseAppParams.PAYMENT_METHOD.param to paymentMethod,
                FirebaseAppParams.BASKET_VALUE.param to totalAmount
            ), types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE))
        )
    }

    /**
     * Sends THREE_DS_CHALLENGE_FAILED with whatever isThreeDsSucceeded value is passed in. The
     * amount is null when the cart has no TOTAL_TO_CHARGE line.
     */
    override fun trackEvent(businessType: String, list: List<Pair<String, String>?>, isThreeDsSucceeded: Boolean) {

        val amount = cartProvider().billingLines
            ?.findLast { it.type == BillingLineType.TOTAL_TO_CHARGE.code }?.amount

        // Null entries are dropped and the rest rendered with List.toString, so listOf(Pair("E1",
        // "Declined"), null) becomes "[(E1, Declined)]".
        val errors = list.filterNotNull().toString()

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = FirebaseEventName.THREE_DS_CHALLENGE_FAILED.eventName, properties = mapOf(
                FirebaseAppParams.TRANSACTION_AMOUNT.param to amount,
                FirebaseAppParams.BUSINESS_TYPE.param to businessType,
                FirebaseAppParams.ERROR_MESSAGE.param to errors,
                FirebaseAppParams.IS_THREE_DS_CHALLENGE_SUCCEEDED.param to isThreeDsSucceeded
            ), types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE))
        )
    }

    /**
     * Built the same way as hasSubmittedOrder, plus the caller's error message; the basket value
     * falls back to 0f.
     */
    override suspend fun submitOrderFailed(errorMessage: String) {
        val paymentMethod = ArrayList(paymentsProvider().orEmpty().filter { it.sum > 0.0 }).summarize()

        val totalAmount = cartProvider().billingLines
            ?.findLast { it.type == BillingLineType.TOTAL_TO_CHARGE.code }
            ?.amount
            ?.toFloat()
            ?: 0f

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = FirebaseEventName.SUBMIT_ORDER_FAILED.eventName, properties = mapOf(
                FirebaseAppParams.PAYMENT_METHOD.param to paymentMethod,
                FirebaseAppParams.BASKET_VALUE.param to totalAmount,
                FirebaseAppParams.ERROR_MESSAGE.param to errorMessage
            ), types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE))
        )
    }

    /**
     * Sends the THREE_DS_CHALLENGE_SUCCESS event with the current total-to-charge amount, which
     * may be null, and the given business type.
     */
    override fun trackError(businessType: String) {
        val amount = cartProvider().billingLines
            ?.findLast { it.type == BillingLineType.TOTAL_TO_CHARGE.code }?.amount

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = FirebaseEventName.THREE_DS_CHALLENGE_SUCCESS.eventName, properties = mapOf(
                FirebaseAppParams.TRANSACTION_AMOUNT.param to amount,
                FirebaseAppParams.BUSINESS_TYPE.param to businessType
            ), types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE))
        )
    }

    /**
     * Sends ADDRESS_DETAILS_CHECKOUT_CLICK with no properties.
     */
    override fun trackStart() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = FirebaseEventName.ADDRESS_DETAILS_CHECKOUT_CLICK.eventName, types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE))
        )
    }

    /**
     * Sends THREE_DS_CHALLENGE_RECEIVED. The amount comes from the last TOTAL_TO_CHARGE line and
     * is null when there is none.
     */
    override fun trackStep(businessType: String) {
        val checkoutData = cartProvider().billingLines
            ?.findLast { it.type == BillingLineType.TOTAL_TO_CHARGE.code }

        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = FirebaseEventName.THREE_DS_CHALLENGE_RECEIVED.eventName, properties = mapOf(
                FirebaseAppParams.TRANSACTION_AMOUNT.param to checkoutData?.amount,
                FirebaseAppParams.BUSINESS_TYPE.param to businessType
            ), types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE))
        )
    }

    /**
     * Sends HAS_CLICKED_ADD_PAYMENT_METHOD with the screen source fixed to "Checkout".
     */
    override fun trackEnd() {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(name = FirebaseEventName.HAS_CLICKED_ADD_PAYMENT_METHOD.eventName, properties =
                SearchParamMap.of(
                    FirebaseAppParams.SCREEN_SOURCE.param, "Checkout"
                ), types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }
}
