/*
 * Loads the assigned users once, when the view model is created, and exposes them with a
 * single-shot selection event. The init coroutine runs syncCart on the IO dispatcher and publishes
 * the list only on Result2.Success.
 */
package dish.assignedusers

import androidx.lifecycle.viewModelScope
import app.dish3.DishDataSource
import app.flowstate.Event
import app.flowstate.Result2
import com.alvora.tbapp.features.account.models.assigned.AssignedUser
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AssignedUsersViewModel(
    private val useCase: DishDataSource,
    private val dispatcherProvider: CoroutineDispatchers
) : AssignedUsersViewModelBase() {

    override val userSelectedEvent = MutableStateFlow<Event<AssignedUser>?>(null)
    /**
     * Stays null until a successful sync, so a failed sync leaves it null.
     */
    override val assignedUsersState: MutableStateFlow<List<AssignedUser>?> = MutableStateFlow(null)

    init {
        viewModelScope.launch {
            when (val result = withContext(dispatcherProvider.io) { useCase.syncCart() }) {
                is Result2.Success -> {
                    assignedUsersState.value = result.data.assignedUsers
                }
                else -> {}
            }
        }
    }

    override fun selectUser(user: AssignedUser) {
        // The event is set only while none is stored, so later selections are dropped until the
        // flow is reset to null.
        userSelectedEvent.compareAndSet(null, Event(user))
    }
}
