/*
 * Turns view model events into fragment navigation. repeatOnLifecycle collects only while the view
 * is STARTED, restarts on each start, and returns only once the view is destroyed.
 */
package app.orderhistory.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderhistory.OrderHistoryFragment
import ralvolor.findNavController
import kotlinx.coroutines.flow.collectLatest
import orderhistory.state.OrderHistoryEvent

internal object OrderHistoryEventsCollector {
    // While the view is started, reacts to view model events by popping back to the restaurant list.
    suspend fun collectOrders(orderHistoryFragment: OrderHistoryFragment) {
        orderHistoryFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            orderHistoryFragment.viewModel.events.collectLatest { event ->
                when (event) {
                    // inclusive = false keeps the restaurant list itself on the back stack.
                    OrderHistoryEvent.Idle ->
                        orderHistoryFragment.findNavController().popBackStack(R.id.restaurantListFragment, false)
                }
            }
        }
    }
}
