/*
 * Lists the states the order confirmation screen can be in: loading, a standard order, a barcode
 * order, a voucher card order, or empty. Each case that has data carries its own payments and
 * billing lines, and only StandardOrder overrides equality.
 */
package orderconfirmation2

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.multipass.modules.network.models.VoucherCardResponse
import com.alvora.tbapp.features.order.pre.checkout.models.Barcode
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import orderitems.PaymentItem

sealed class OrderState {

    object LoadingOrder : OrderState()

    /**
     * This case bundles the full order details with the Scoober tracker view.
     */
    data class StandardOrder(
        val orderDetails: OrderConfirmationOrderDetails,
        val scooberTrackerState: ScooberTrackerState,
        val isSubscriptionSwitchChecked: Boolean,
    ) : OrderState() {
        // The subscription switch state is not part of equality.
        override fun equals(other: Any?): Boolean {
            if (other !is StandardOrder) return false
            return orderDetails == other.orderDetails && scooberTrackerState == other.scooberTrackerState
        }

        override fun hashCode(): Int {
            // hashCode uses the same two fields as equals, so two orders that differ only in the
            // switch get the same hash, 31·h(details)+h(tracker).
            return 31 * orderDetails.hashCode() + scooberTrackerState.hashCode()
        }
    }

    /**
     * Here equality is generated and includes isSubscriptionSwitchChecked, unlike StandardOrder.
     */
    data class BarcodeOrder(
        val user: User,
        val barcode: Barcode?,
        val totalSum: Double,
        val payments: ArrayList<PaymentItem>,
        val billingLines: ArrayList<BillingLine>,
        val isSubscriptionSwitchChecked: Boolean,
        val resName: String
    ) : OrderState()

    /**
     * The generated equality includes every field, the switch flag among them.
     */
    data class VoucherCardOrder(
        val isOrderCanceled: Boolean,
        val voucher: VoucherCardResponse?,
        val totalSum: Double,
        val payments: ArrayList<PaymentItem>,
        val billingLines: ArrayList<BillingLine>,
        val orderPlacementDateTime: Long,
        val isSubscriptionSwitchChecked: Boolean,
    ) : OrderState()

    object EmptyOrder : OrderState()
}
