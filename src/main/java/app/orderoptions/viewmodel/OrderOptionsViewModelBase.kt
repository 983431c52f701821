/*
 * Defines the view-model contract for the order-options screen: an observable state flow, a shared
 * flow of order-time events, and actions to pick a future time and to open the order-time picker.
 */
package app.orderoptions.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import delivery.rules.DeliveryRuleBase
import features.orderoptions.state.OrderOptionsState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal abstract class OrderOptionsViewModelBase : ViewModel() {

    abstract val orderTimeFlow: MutableSharedFlow<Any>

    abstract fun selectFutureOrderTime(orderTime: OrderTime.Future?)

    abstract fun showOrderTimePicker(
        context: Context,
        availableDateAndTimes: List<*>,
        restaurantDeliveryRule: DeliveryRuleBase?
    )

    abstract val stateFlow: MutableStateFlow<OrderOptionsState>

}
