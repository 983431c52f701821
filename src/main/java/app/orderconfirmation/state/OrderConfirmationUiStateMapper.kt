/*
 * Turns a fetched order result into one confirmation screen state: EmptyOrder, BarcodeOrder,
 * VoucherCardOrder or StandardOrder. The map function runs on the IO dispatcher and picks a branch
 * in a fixed order: the barcode flag first, then the restaurant's voucher-card business type, then
 * everything else. Each branch rebuilds payment items and billing lines from the response in the
 * same way. Every non-empty state gets its subscription switch value from shouldRefresh, which
 * reads the last order time and the current clock. The standard branch also folds the optional
 * Scoober job into a tracker state and reads the business type from the restaurant data provider.
 */
package app.orderconfirmation.state

import android.content.Context
import app.flowstate.Result2
import app.flowstate.isSuccess
import app.menu.usecases.RestaurantDataProvider
import app.restaurant.menu.OrderingState
import app.restaurant.ordering.isDefault
import com.alvora.tbapp.features.multipass.modules.network.models.VoucherCardResponse
import com.alvora.tbapp.features.order.models.OrderResponse
import com.alvora.tbapp.features.order.models.OrderStatus
import com.alvora.tbapp.features.order.models.ScooberJobResponse
import com.alvora.tbapp.features.order.post.orderconfirmation.models.ScooberJobStatus
import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.ShoppingCartBillingLineType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import app.date.DateFormatter
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import lastorder.LastOrderTimeProvider
import orderconfirmation2.OrderConfirmationOrderDetails
import orderconfirmation2.OrderConfirmationRestaurant
import orderconfirmation2.OrderConfirmationUserAddress
import orderconfirmation2.OrderState
import orderconfirmation2.ScooberTrackerState
import orderitems.DishItem
import orderitems.PaymentItem
import paymentdisplay.kind
import paymentdisplay.label
import user.UserRepository2
import java.util.Calendar
import kotlin.time.Duration.Companion.days

/**
 * Holds the context for payment labels and the user repository for barcode orders. It also holds
 * the providers for the current ordering state and the last order time.
 */
class OrderConfirmationUiStateMapper(
    private val context: Context,
    private val userSource: UserRepository2,
    private val orderSource: RestaurantDataProvider,
    private val lastOrderTimeProvider: LastOrderTimeProvider,
    private val dispatcher: CoroutineDispatchers,
) : OrderConfirmationMapper {

    /**
     * Only the standard branch uses scooberJobResponse, and only the voucher branch uses
     * voucherCardResponse. The two subscription flags feed every non-empty state.
     */
    override suspend fun map(
        orderResponse: Result2<OrderResponse>,
        scooberJobResponse: ScooberJobResponse?,
        voucherCardResponse: VoucherCardResponse?,
        isOrderInSubscription: Boolean?,
        isFirstOrder: Boolean,
    ): OrderState = withContext(dispatcher.io) {
        // Any result that is not a success maps to EmptyOrder. The cast below depends on this
        // early return.
        if (!orderResponse.isSuccess()) {
            return@withContext OrderState.EmptyOrder
        }

        // This local shadows the parameter, so from here on orderResponse is the unwrapped
        // response and not the Result2 wrapper.
        val orderResponse = (orderResponse as Result2.Success<OrderResponse>).data
        // Branch order matters: a barcode order whose restaurant is a voucher card business is
        // still mapped as a barcode order.
        when {
            orderResponse.isBarcodeOrder -> {
                // The barcode state needs a user, so a null user yields EmptyOrder even though the
                // order result was a success.
                val user = userSource.getUser() ?: return@withContext OrderState.EmptyOrder
                val barcode = orderResponse.barcode

                // The total is the first billing line of type TotalToCharge, or 0.0 when there is
                // none. For example, lines [other 10.0, TotalToCharge 12.5] give 12.5.
                val amount =
                    orderResponse.billingLines.firstOrNull { it.type == ShoppingCartBillingLineType.TotalToCharge }?.amount
                        ?: 0.0

                // Each payment becomes a display item: its label is resolved with the Android
                // context and its kind comes from the kind() extension.
                val orderFields = orderResponse.orderPayments.map {
                    PaymentItem(
                        label = it.label(context),
                        text = it.paymentValue,
                        kind = it.kind(),
                    )
                }

                // Line types move between the two enums by name: the network type's name goes
                // through convertFromString.
                val billingLines = orderResponse.billingLines.map {
                    BillingLine(
                        type = BillingLineType.convertFromString(it.type.name),
                        amount = it.amount,
                        caption = it.caption
                    )
                }

                // The mapped lists are copied into new ArrayLists for the state.
                return@withContext OrderState.BarcodeOrder(
                    user = user,
                    barcode = barcode,
                    totalSum = amount,
                    payments = ArrayList(orderFields),
                    billingLines = ArrayList(billingLines),
                    isSubscriptionSwitchChecked = shouldRefresh(isOrderInSubscription, isFirstOrder),
                    resName = orderResponse.restaurant?.restaurantName.orEmpty(),
                )
            }

            // This branch is chosen when the restaurant's business type equals the voucher-card
            // type. A null restaurant makes the comparison false and falls through to the standard
            // branch.
            orderResponse.restaurant?.businessType == BusinessType.VOUCHER_CARD.type -> {
                // True only when the order status is Canceled. The value is passed on as
                // isOrderCanceled.
                val orderedFromRestaurant = orderResponse.orderStatus == OrderStatus.Canceled

                val amount =
                    orderResponse.billingLines.firstOrNull { it.type == ShoppingCartBillingLineType.TotalToCharge }?.amount
                        ?: 0.0

                val orderFields = orderResponse.orderPayments.map {
                    PaymentItem(
                        label = it.label(context),
                        text = it.paymentValue,
                        kind = it.kind(),
                    )
                }

                val billingLines = orderResponse.billingLines.map {
                    BillingLine(
                        type = BillingLineType.convertFromString(it.type.name),
                        amount = it.amount,
                        caption = it.caption
                    )
                }

                val delivered = orderResponse.orderPlacementDateTime

                // The voucher card response is passed through unchanged, null included.
                return@withContext OrderState.VoucherCardOrder(
                    isOrderCanceled = orderedFromRestaurant,
                    voucher = voucherCardResponse,
                    totalSum = amount,
                    payments = ArrayList(orderFields),
                    billingLines = ArrayList(billingLines),
                    orderPlacementDateTime = delivered.toLong(),
                    isSubscriptionSwitchChecked = shouldRefresh(isOrderInSubscription, isFirstOrder),
                )
            }


            else -> {
                val arrivalOrderTime = orderResponse.arrivalOrderTime
                val arrivalOrderDate = orderResponse.arrivalOrderDate
                val isPoolOrder = orderResponse.isPoolOrder
                // A missing restaurant or missing address stays null and is handed to
                // OrderConfirmationOrderDetails as null.
                val restaurant = orderResponse.restaurant?.run {
                    OrderConfirmationRestaurant(
                        id = restaurantId,
                        name = restaurantName,
                        address = fullAddress,
                        phone = restaurantPhone,
                        location = location,
                        isScoober = isScoober,
                    )
                }
                val address = orderResponse.address?.run {
                    // The address text joins street, house number and city. For example, street
                    // Main, number 5 and city Town give "Main 5, Town".
                    OrderConfirmationUserAddress(
                        fullAddress = "$streetName $houseNumber, $cityName",
                        addressComments = comments,
                        location = location,
                    )
                }
                val selectedRoute = SelectedRoute.Companion.fromValue(orderResponse.deliveryMethod)
                val orderTime = orderResponse.orderTime

                // A null restaurant counts as non-Scoober.
                val isScooberOrder = orderResponse.restaurant?.isScoober ?: false
                // For Scoober orders the arrival text is always blank. Otherwise the server's
                // ready-made text wins; when it is empty, date D and time T are joined as "D, T"
                // if both are present, else the text stays blank.
                val arrivalOrderDateTimeText =
                    if (isScooberOrder) "" else if (orderResponse.arrivalOrderDateTimeText.isEmpty()) {
                        if (arrivalOrderTime.isNotEmpty() && arrivalOrderDate.isNotEmpty()) {
                            if (isPoolOrder) {
                                "$arrivalOrderDate, $arrivalOrderTime"
                            } else {
                                "$arrivalOrderDate, $arrivalOrderTime"
                            }
                        } else ""
                    } else orderResponse.arrivalOrderDateTimeText

                // Future orders from non-Scoober restaurants whose arrival date does not pass the check get a disclaimer
                val hasFutureOrderDateNotSetDisclaimer =
                    if (!orderResponse.isFutureOrder) false else !(orderResponse.arrivalOrderDate.isNotEmpty()
                            && try {
                        // For a future order the disclaimer shows in three cases: the date is
                        // empty, the date fails to parse, or the parsed date's isDefault is false.
                        // It shows only when the restaurant is present with isScoober false, so a
                        // null restaurant hides it. A non-future order never shows it.
                        DateFormatter.create("dd/MM/yyyy").parse(orderResponse.arrivalOrderDate).isDefault
                    } catch (e: Exception) {
                        // Any parsing exception is swallowed here and treated like a date that
                        // fails the check.
                        false
                    }) && orderResponse.restaurant?.isScoober == false

                // The shown price adds the sub-items' price to the dish price, so 8.0 plus 1.5
                // gives 9.5. Quantity is carried separately and is not multiplied in.
                val dishes = orderResponse.dishes.map {
                    DishItem(
                        name = it.dishName,
                        price = it.dishPrice + it.subsPrice,
                        quantity = it.quantity,
                        subsNames = it.subsNames,
                        assignedUserName = it.assignedUserName,
                        isAgeRestricted = it.isAgeRestricted,
                        remarks = it.remarks,
                    )
                }
                // True if at least one dish is age restricted; an empty dish list gives false.
                val needsAgeVerification = orderResponse.dishes.any { it.isAgeRestricted }

                val orderFields = orderResponse.orderPayments.map {
                    PaymentItem(
                        label = it.label(context),
                        text = it.paymentValue,
                        kind = it.kind(),
                    )
                }

                val billingLines = orderResponse.billingLines.map {
                    BillingLine(
                        type = BillingLineType.convertFromString(it.type.name),
                        amount = it.amount,
                        caption = it.caption
                    )
                }

                val promotionBanner = orderResponse.promotionBanner

                val orderedFromRestaurant = orderResponse.orderStatus == OrderStatus.Canceled

                // The business type comes from the data provider's current state, not from the
                // response. It is null unless that state is OrderingInProgress with a restaurant.
                val scooberBusinessType =
                    (orderSource() as? OrderingState.OrderingInProgress)?.restaurant?.businessType

                val notesForOrder = orderResponse.notesForOrder
                // Unlike arrivalTime above, this text is not blanked for Scoober orders. It takes
                // the server's arrival text when that is non-empty, else the bare arrival time.
                val orderTimeHumanText =
                    if (orderResponse.arrivalOrderDateTimeText.isNotEmpty()) orderResponse.arrivalOrderDateTimeText else orderResponse.arrivalOrderTime
                val orderId = orderResponse.orderId
                val orderPlacementDateTime = orderResponse.orderPlacementDateTime
                val orderScheduledDateTime = orderResponse.orderScheduledDateTime
                val orderScheduledDelta = orderResponse.orderScheduledDelta
                val deliveryFeeBeforeDiscounts = orderResponse.deliveryFeeBeforeDiscounts
                val isFutureOrder = orderResponse.isFutureOrder

                val orderDetails = OrderConfirmationOrderDetails(
                    restaurant = restaurant,
                    userAddress = address,
                    route = selectedRoute,
                    orderTime = orderTime,
                    arrivalTime = arrivalOrderDateTimeText,
                    isFutureDisclaimerVisible = hasFutureOrderDateNotSetDisclaimer,
                    isAgeRestricted = needsAgeVerification,
                    dishes = dishes,
                    payments = orderFields,
                    billingLines = billingLines,
                    promotionBanner = promotionBanner,
                    isCancelled = orderedFromRestaurant,
                    businessType = scooberBusinessType,
                    orderNotes = notesForOrder,
                    orderArrivalTime = orderTimeHumanText,
                    orderArrivalDate = arrivalOrderDate,
                    orderId = orderId,
                    orderPlacementDateTime = orderPlacementDateTime.toLong(),
                    orderScheduledDateTime = orderScheduledDateTime.toLong(),
                    orderScheduledDelta = orderScheduledDelta.toLong(),
                    deliveryFeeBeforeDiscounts = deliveryFeeBeforeDiscounts,
                    isFutureOrder = isFutureOrder,
                    orderStatus = orderResponse.orderStatus,
                    shareOrderEnabled = orderResponse.shareOrderEnabled,
                )

                // The null check runs first, so a canceled order with no job gives Invisible with
                // isCancelled false; a canceled order with a job gives isCancelled true. In every
                // other case the tracker is visible, with the job's URL and its status string
                // converted to ScooberJobStatus.
                val scooberJobTracker = with(scooberJobResponse) {
                    when {
                        this == null -> ScooberTrackerState.Invisible(isCancelled = false)
                        orderResponse.orderStatus == OrderStatus.Canceled -> ScooberTrackerState.Invisible(
                            isCancelled = true,
                        )

                        else -> ScooberTrackerState.Visible(
                            url = trackerUrl,
                            status = ScooberJobStatus.Companion.convertFromString(status)
                        )
                    }
                }

                return@withContext OrderState.StandardOrder(
                    orderDetails = orderDetails,
                    scooberTrackerState = scooberJobTracker,
                    isSubscriptionSwitchChecked = shouldRefresh(isOrderInSubscription, isFirstOrder),
                )
            }
        }
    }

    /**
     * Decides whether the subscription switch starts checked. A first order always gives false.
     * When subscription state is unknown, the result is true if no last order time is recorded
     * (0), or if today is Monday and at least 7 days have passed. For a known non-subscribed order
     * it needs at least 60 days, and a subscribed order gives false.
     */
    private fun shouldRefresh(
        isOrderInSubscription: Boolean?,
        isFirstOrder: Boolean,
    ): Boolean {
        val nowMillis = System.currentTimeMillis()
        // Elapsed wall-clock milliseconds since the provider's last order time. The provider is
        // invoked again below for the zero check.
        val deltaMillis = nowMillis - lastOrderTimeProvider()

        return when {
            isFirstOrder -> false
            isOrderInSubscription == null -> {
                // The day of week comes from the default Calendar instance. A last order 8 days
                // ago gives true when checked on a Monday and false on a Tuesday.
                lastOrderTimeProvider() == 0L || (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY && deltaMillis >= 7.days.inWholeMilliseconds)
            }

            // For example, a last order 61 days ago gives true, and one 30 days ago gives false.
            isOrderInSubscription == false && deltaMillis >= 60.days.inWholeMilliseconds -> true
            else -> false
        }
    }
}
