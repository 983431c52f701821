package app.mobilepayment.events

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant

/** One-off events of the cashier restaurants screen, sent by its view model to the fragment. */
sealed interface MobilePaymentEvent {
    /** The user picked [restaurant]; the screen opens its payment code. */
    data class RestaurantSelected(val restaurant: MobilePaymentBFFRestaurant) : MobilePaymentEvent

    /** The user asked to search the restaurants. */
    object NavigateToSearch : MobilePaymentEvent

    /** The screen asks for its data again. */
    object Refresh : MobilePaymentEvent
}
