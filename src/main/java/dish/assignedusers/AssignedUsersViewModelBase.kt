/*
 * Declares the assigned-users view model contract: a nullable user list, a nullable selection
 * event flow, and selectUser to feed that event.
 */
package dish.assignedusers

import androidx.lifecycle.ViewModel
import app.flowstate.Event
import com.alvora.tbapp.features.account.models.assigned.AssignedUser
import kotlinx.coroutines.flow.MutableStateFlow

internal abstract class AssignedUsersViewModelBase : ViewModel() {
    abstract val assignedUsersState: MutableStateFlow<List<AssignedUser>?>
    abstract val userSelectedEvent: MutableStateFlow<Event<AssignedUser>?>
    abstract fun selectUser(user: AssignedUser)
}
