package checkout

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/**
 * Whether the order can be sent from checkout, and if not, why. isFutureOrder picks the
 * future-order wording of the send button.
 */
sealed class SubmitState {

    sealed class Idle : SubmitState() {
        data class Default(val isFutureOrder: Boolean) : Idle()
    }

    object Loading : SubmitState()

    data class Enabled(val isFutureOrder: Boolean) : SubmitState()

    sealed class Disabled : SubmitState() {
        /** Nothing to submit is shown. */
        object Hidden : Disabled()

        /** No active payment was chosen yet. */
        data class Incomplete(val isFutureOrder: Boolean) : Disabled()

        /** The payments do not add up to the amount to pay. */
        data class Unpaid(val isFutureOrder: Boolean) : Disabled()

        /** The order time for the selected route is not set yet. */
        data class RouteNotSet(val selectedRoute: SelectedRoute?) : Disabled()
    }
}
