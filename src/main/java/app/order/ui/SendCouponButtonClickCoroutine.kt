/*
 * Forwards a coupon button click, with its link type, to the analytics tracker.
 */
package app.order.ui

internal suspend fun handleSendCouponButtonClickEvent(
    viewModel: ShoppingCartFlowViewModel,
    linkType: String,
) {
    viewModel.analyticsTracker.trackCouponButtonClick(linkType)
}
