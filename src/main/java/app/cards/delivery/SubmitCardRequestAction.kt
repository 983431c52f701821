/*
 * Click handler for the delivery submit button. When an address is selected, it logs a Firebase
 * event chosen by the card state and asks MoneyCardViewModel to request the card; it then sets the
 * submitting flag.
 */
package app.cards.delivery

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import app.moneycard4.MoneyCardViewModel
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import com.alvora.tbapp.features.location.models.user.UserAddress
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import moneycard.management.AddressCardDeliveryFragmentArgs

class SubmitCardRequestAction constructor(
    val addressState: MutableState<UserAddress?>,
    val isSubmittingState: MutableState<Boolean>,
    val viewModel: MoneyCardViewModel,
    val cardRequest: AddressCardDeliveryFragmentArgs,
) : () -> Unit {
    override fun invoke() {
        val address = addressState.value
        // A null address skips both tracking and the request, but isSubmittingState still becomes
        // true below.
        if (address != null) {
            val request = cardRequest
            val requestCardState = request.cardState
            val moneyCardViewModel = viewModel
            // Only STOLEN and DEFECTED are accepted. Any other state throws
            // NoWhenBranchMatchedException before tracking, the request or the submitting flag.
            val eventName = when (requestCardState) {
                RequestCardState.STOLEN -> FirebaseEventName.HAS_SUBMIT_CARD_LOST_IN_CARD_MANAGEMENT.eventName
                RequestCardState.DEFECTED -> FirebaseEventName.HAS_SUBMIT_DEFECTIVE_CARD_IN_CARD_MANAGEMENT.eventName
                else -> throw NoWhenBranchMatchedException()
            }
            AnalyticsTracker.trackEvent(AnalyticsEvent(eventName, arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)))
            // The event is tracked before requestCard, and the address id is sent in its string
            // form.
            moneyCardViewModel.requestCard(request.cardId, address.addressId.toString(), requestCardState)
        }
        isSubmittingState.value = true
    }
}
