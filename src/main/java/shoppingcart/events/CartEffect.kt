/*
 * Defines the closed set of one-off outcomes the cart can emit. Some are bare signals, while the
 * three error effects carry a message and a showPermitCode flag. toErrorType turns any effect back
 * into an ErrorType.
 */
package shoppingcart.events

import com.alvora.tbapp.features.order.models.ErrorType

sealed class CartEffect {
    object NoEffect : CartEffect()
    object ClosePermitError : CartEffect()
    object Dismissed : CartEffect()
    data class NavigateToCouponBottomSheet(val hasCoupon: Boolean) : CartEffect()
    data class NavigateToDrataNia(val errorType: ErrorType) : CartEffect()
    data class ShowGeneralError(val message: String, val showPermitCode: Boolean) : CartEffect()
    data class ShowMinimumNotReachedError(val message: String, val showPermitCode: Boolean) : CartEffect()
    data class ShowRestaurantClosedError(val message: String, val showPermitCode: Boolean) : CartEffect()

    /**
     * Only the minimum-not-reached and restaurant-closed errors map to their own types. Every
     * other effect falls to UNKNOWN, including NavigateToDrataNia, whose own errorType field is
     * not read here.
     */
    fun toErrorType(): ErrorType =
        when (this) {
            is NoEffect -> ErrorType.UNKNOWN
            is ShowGeneralError -> ErrorType.UNKNOWN
            is ShowMinimumNotReachedError -> ErrorType.MINIMUM
            is ShowRestaurantClosedError -> ErrorType.RESTAURANT_CLOSED
            else -> ErrorType.UNKNOWN
        }
}
