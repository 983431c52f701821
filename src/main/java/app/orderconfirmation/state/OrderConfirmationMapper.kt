/*
 * Declares the contract for turning an order result, an optional Scoober job, an optional voucher
 * card and the subscription flags into one OrderState.
 */
package app.orderconfirmation.state

import app.flowstate.Result2
import com.alvora.tbapp.features.multipass.modules.network.models.VoucherCardResponse
import com.alvora.tbapp.features.order.models.OrderResponse
import com.alvora.tbapp.features.order.models.ScooberJobResponse
import orderconfirmation2.OrderState

interface OrderConfirmationMapper {
    /**
     * Suspending, so an implementation can switch dispatchers before it builds the state.
     */
    suspend fun map(
        orderResponse: Result2<OrderResponse>,
        scooberJobResponse: ScooberJobResponse?,
        voucherCardResponse: VoucherCardResponse?,
        isOrderInSubscription: Boolean?,
        isFirstOrder: Boolean,
    ): OrderState
}
