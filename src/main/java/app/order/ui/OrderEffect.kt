/*
 * Closed set of effects for an order screen, so a when over OrderEffect must cover every case;
 * errors form their own nested group.
 */
package app.order.ui

import com.alvora.tbapp.features.order.models.ErrorType

sealed class OrderEffect {
    data class ToDrataNia(val errorType: ErrorType): OrderEffect()
    data class ToCouponBottomSheet(val hasCoupon: Boolean): OrderEffect()
    object ToCancelOrder: OrderEffect()
    object ToDismissOrder: OrderEffect()

    /**
     * Init has no fields; the other three all pair a message with showPermitCode.
     */
    sealed class OrderError: OrderEffect() {
        object Init: OrderError()
        data class MinimumNotReached(val message: String, val showPermitCode: Boolean): OrderError()
        data class General(val message: String, val showPermitCode: Boolean): OrderError()
        data class RestaurantClosed(val message: String, val showPermitCode: Boolean): OrderError()
    }
}
