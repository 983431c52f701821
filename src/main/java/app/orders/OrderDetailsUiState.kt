/*
 * Immutable state for order details. It holds order info wrapped in a load result, along with
 * dish, billing, payment, voucher and cancellation data. Every field has a default, so an empty
 * state can be built and copy() can change it one field at a time.
 */
package app.orders

import app.flowstate.ResultState
import orderitems.DishItem
import orderitems.PaymentItem
import com.alvora.tbapp.features.billing.models.OrderAction
import com.alvora.tbapp.features.multipass.modules.network.models.VoucherCardResponse
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine

data class OrderDetailsUiState(
    val infoState: ResultState<OrderInfoState> = ResultState.Loading,
    val dishes: List<DishItem> = emptyList(),
    val billingLines: List<BillingLine> = emptyList(),
    val payments: List<PaymentItem> = emptyList(),
    val orderAction: OrderAction = OrderAction.NONE,
    val orderVoucherResponse: VoucherCardResponse? = null,
    val voucherTotalSum: Double = 0.0,
    val isOrderCancelled: Boolean = false,
    val deliveryFeeBeforeDiscounts: Double = 0.0
)
