/*
 * Declares what an account view model must expose: a state flow wrapping ItemsState, a Destination
 * event flow, a LiveData string, and selection, dispatch and reset actions.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import app.flowstate.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.credit2.ItemsState
import app.drawer.DrawerItem

abstract class AccountViewModelBase : ViewModel() {
    abstract fun getState(): StateFlow<UiState<ItemsState>>
    abstract fun getEvents(): Flow<Destination>

    abstract val data: LiveData<String>

    abstract fun onItemSelected(item: DrawerItem)

    abstract fun dispatch()

    abstract fun reset()
}
