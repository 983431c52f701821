/*
 * Maps a fetched order into an OrderDetailsUiState in one expression. The header info is always
 * wrapped as a successful result, and dishes, billing lines and payments are each mapped one
 * element at a time. Missing restaurant or address data falls back to empty strings. The context
 * is used only to build payment labels.
 */
package app.ordersummary

import android.content.Context
import app.flowstate.ResultState
import app.orders.OrderDetailsUiState
import app.orders.OrderInfoState
import com.alvora.tbapp.features.billing.models.OrderData
import com.alvora.tbapp.features.multipass.modules.network.models.VoucherCardResponse
import com.alvora.tbapp.features.order.models.OrderResponse
import com.alvora.tbapp.features.order.models.OrderStatus
import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.ShoppingCartBillingLineType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import paymentinfo.PaymentMapper
import orderitems.DishItem
import orderitems.PaymentItem

class OrderSummaryMapper constructor(private val context: Context) : OrderSummaryFactory {

    /**
     * The delivery method is lowercased before the route lookup, so the lookup ignores its case.
     * Unknown or absent business types fall back to RESTAURANT. The voucher total is the amount of
     * the first TotalToCharge billing line, or 0.0 when there is no such line.
     */
    override fun create(orderResponse: OrderResponse, orderData: OrderData, voucherCardResponse: VoucherCardResponse?) =
        OrderDetailsUiState(
            infoState = ResultState.Success(
                data = OrderInfoState(
                    selectedRoute = SelectedRoute.fromValue(orderResponse.deliveryMethod.lowercase()),
                    restaurantName = orderResponse.restaurant?.restaurantName ?: "",
                    restaurantPhone = orderResponse.restaurant?.restaurantPhone ?: "",
                    restaurantAddress = orderResponse.restaurant?.fullAddress ?: "",
                    orderPlacementDateTime = orderResponse.orderPlacementDateTime.toLong(),
                    orderScheduledDateTime = orderResponse.orderScheduledDateTime.toLong(),
                    userAddress = orderResponse.address?.let { "${it.streetName} ${it.houseNumber}, ${it.cityName}" } ?: "",
                    notes = orderResponse.address?.comments ?: "",
                    businessType = BusinessType.values()
                        .firstOrNull { businessType -> businessType.type == orderResponse.restaurant?.businessType }
                        ?: BusinessType.RESTAURANT,
                )
            ),
            dishes = orderResponse.dishes.map {
                // The shown dish price adds the substitutions price to the base price; for
                // example, 8.50 + 1.25 gives 9.75.
                DishItem(
                    name = it.dishName,
                    price = it.dishPrice + it.subsPrice,
                    quantity = it.quantity,
                    subsNames = it.subsNames,
                    assignedUserName = it.assignedUserName,
                    isAgeRestricted = it.isAgeRestricted,
                    remarks = it.remarks
                )
            },
            billingLines = orderResponse.billingLines.map {
                // The line type is carried across by its enum name string, so
                // BillingLineType.convertFromString must accept the response type's names.
                BillingLine(
                    type = BillingLineType.convertFromString(it.type.name),
                    amount = it.amount,
                    caption = it.caption
                )
            },
            payments = orderResponse.orderPayments.map {
                // The label is resolved with the Android context and the kind comes from the
                // payment's code, while the raw payment value becomes the displayed text.
                PaymentItem(
                    label = PaymentMapper.name(it, context),
                    text = it.paymentValue,
                    kind = PaymentMapper.code(it)
                )
            },
            orderAction = orderData.actionState,
            orderVoucherResponse = voucherCardResponse,
            voucherTotalSum = orderResponse.billingLines.find { billingLine ->
                billingLine.type == ShoppingCartBillingLineType.TotalToCharge
            }?.amount ?: 0.0,
            isOrderCancelled = orderResponse.orderStatus == OrderStatus.Canceled,
            deliveryFeeBeforeDiscounts = orderResponse.deliveryFeeBeforeDiscounts
        )
}
