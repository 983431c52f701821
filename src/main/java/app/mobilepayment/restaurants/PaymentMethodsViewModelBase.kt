/*
 * Declares the contract for a payment-methods screen ViewModel. It exposes events, screen state
 * and a cards flag as read-only flows, plus the user actions that change them.
 */
package app.mobilepayment.restaurants

import androidx.lifecycle.ViewModel
import app.location.helper.LocationHelper
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import app.mobilepayment.events.MobilePaymentEvent
import app.mobilepayment.state.MobilePaymentState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class PaymentMethodsViewModelBase : ViewModel() {
    /**
     * Read-only views: callers collect the events and state but cannot emit into them.
     */
    abstract fun getEvents(): SharedFlow<MobilePaymentEvent>
    abstract fun getState(): StateFlow<MobilePaymentState>
    abstract fun getCardsState(): StateFlow<Boolean>
    abstract fun selectRestaurant(payload: MobilePaymentBFFRestaurant)
    /**
     * Both setup and the permission action get the LocationHelper from the caller rather than
     * holding one themselves.
     */
    abstract fun initialize(locationHelper: LocationHelper)
    abstract fun onAllowLocationPermissionClicked(locationHelper: LocationHelper)
    /**
     * Marks the card with this id as selected or not.
     */
    abstract fun setMoneyCardSelected(cardId: String, selected: Boolean)
    /**
     * Asks for the screen's data again, on demand.
     */
    abstract fun refresh()
    abstract fun confirmSelection()
    abstract fun setCheckoutEnabled(enabled: Boolean)
}
