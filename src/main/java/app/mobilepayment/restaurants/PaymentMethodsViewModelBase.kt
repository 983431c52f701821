package app.mobilepayment.restaurants

import androidx.lifecycle.ViewModel
import app.location.helper.LocationHelper
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class PaymentMethodsViewModelBase : ViewModel() {
    /**
     * Star-projected flows can be collected but not emitted into without knowing the concrete
     * element type.
     */
    abstract val events: MutableSharedFlow<*>
    abstract val paymentMethodsScreenState: MutableStateFlow<*>
    abstract val moneyCardState: MutableStateFlow<List<MobilePaymentMoneyCard>>
    abstract fun selectRestaurant(payload: MobilePaymentBFFRestaurant)
    abstract fun addMobileCard(activity: LocationHelper)
    abstract fun removeMobileCard(activity: LocationHelper)
    /**
     * Changes the selection of the card matching cardId.
     */
    abstract fun setMoneyCardSelected(cardId: String, selected: Boolean)
    /**
     * Reloads the screen's data on demand.
     */
    abstract fun refreshData()
    abstract fun onScreenShown()
    abstract fun onVisibilityChanged(visible: Boolean)
}
