/*
 * Contract for turning an order response, its order data and an optional voucher card into
 * order-details UI state.
 */
package app.ordersummary

import app.orders.OrderDetailsUiState
import com.alvora.tbapp.features.billing.models.OrderData
import com.alvora.tbapp.features.multipass.modules.network.models.VoucherCardResponse
import com.alvora.tbapp.features.order.models.OrderResponse

interface OrderSummaryFactory {
    fun create(orderResponse: OrderResponse, orderData: OrderData, voucherCardResponse: VoucherCardResponse?): OrderDetailsUiState
}
