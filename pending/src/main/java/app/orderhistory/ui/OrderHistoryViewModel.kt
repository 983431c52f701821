package app.orderhistory.ui

import androidx.lifecycle.ViewModel
import com.alvora.tbapp.features.account.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import orderhistory.state.OrderHistoryEvent
import orderhistory.state.OrderHistoryState

internal abstract class OrderHistoryViewModel : ViewModel() {
    abstract val events: SharedFlow<OrderHistoryEvent>
    abstract val state: StateFlow<OrderHistoryState>
    abstract val currentPosition: Int
    abstract val effects: Flow<*>

    /**
     * The default position is read from currentPosition at each call, so callers passing only a
     * user get whatever position is current then.
     */
    internal abstract fun openOrder(
        position: Int = currentPosition,
        user: User,
    )

    internal abstract fun refresh()

    internal abstract fun loadMore()

    internal abstract fun dismissDialog()

    internal abstract fun retry()
}
