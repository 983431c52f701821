/*
 * Holds everything the order confirmation page shows about one order: the restaurant, the delivery
 * address, timing, dishes, payments, billing lines and status flags. OrderState.StandardOrder
 * carries it, and its equality decides whether two standard orders match.
 */
package orderconfirmation2

import com.alvora.tbapp.features.order.models.OrderStatus

import com.alvora.tbapp.features.order.post.orderconfirmation.models.PromotionBanner
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import orderitems.DishItem
import orderitems.PaymentItem

/**
 * Equality is generated from all these fields, including the lists and orderStatus, so a change to
 * any one of them makes StandardOrder instances unequal.
 */
data class OrderConfirmationOrderDetails(
    val restaurant: OrderConfirmationRestaurant?,
    val userAddress: OrderConfirmationUserAddress?,
    val route: SelectedRoute,
    val orderTime: String,
    val arrivalTime: String,
    val isFutureDisclaimerVisible: Boolean,
    val isAgeRestricted: Boolean,
    val dishes: List<DishItem>,
    val payments: List<PaymentItem>,
    val billingLines: List<BillingLine>,
    val promotionBanner: PromotionBanner?,
    val isCancelled: Boolean,
    val businessType: BusinessType?,
    val orderNotes: String?,
    val orderArrivalTime: String,
    val orderArrivalDate: String,
    val orderId: Int,
    val orderPlacementDateTime: Long,
    val orderScheduledDateTime: Long,
    val orderScheduledDelta: Long,
    val deliveryFeeBeforeDiscounts: Double,
    val isFutureOrder: Boolean,
    /** Where the order stands (pending, in the kitchen, on its way ...), which the page shows as its progress. */
    val orderStatus: OrderStatus = OrderStatus.None,
    /** Whether the order's status may be shared. */
    val shareOrderEnabled: Boolean = false,
)
