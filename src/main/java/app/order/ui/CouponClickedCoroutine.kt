/*
 * Opens the coupon bottom sheet by sending the same hasCoupon flag twice, first to eventChannel,
 * then to sideEffectChannel.
 */
package app.order.ui

import shoppingcart.events.CartEffect

internal suspend fun handleCouponClicked(viewModel: ShoppingCartFlowViewModel, hasCoupon: Boolean) {
    with(viewModel) {
        eventChannel.send(OrderEffect.ToCouponBottomSheet(hasCoupon = hasCoupon))
        // This send starts only after the send to eventChannel has completed.
        sideEffectChannel.send(CartEffect.NavigateToCouponBottomSheet(hasCoupon = hasCoupon))
    }
}
