/*
 * Saves the marketing subscription choice, stores a new DeliveryDateTime value through
 * voucherRenderer when unsubscribing succeeds, and then tracks the clicked option.
 */
package app.orderconfirmation

import app.flowstate.isSuccess
import com.alvora.tbapp.features.order.post.orderconfirmation.analytics.MarketingPopupClickedOption
import datetime.DeliveryDateTime

internal class UserSubscriptionPrefsChangeAction(
    private val viewModel: OrderConfirmationViewModel,
    private val subscribed: Boolean,
) {
    suspend operator fun invoke() {
        val setSubscriptionResponse =
            viewModel.marketingPrefs.setSubscribed(subscribed)
        // Only a successful unsubscribe stores the value; a failed save, or subscribing, skips
        // straight to tracking.
        if (setSubscriptionResponse.isSuccess() && subscribed.not())
            viewModel.voucherRenderer.store(
                deliveryDateTime = DeliveryDateTime().value
            )
        // A true choice maps to YES and a false one to NO, whether or not the save succeeded.
        val item =
        if (subscribed)
            MarketingPopupClickedOption.YES
        else MarketingPopupClickedOption.NO
        viewModel.marketingTracker.trackMarketingOptInClick(
            clickedOption = item.value
        )
    }
}
