/*
 * Defines the contract for registration view models: screens observe uiState, push user actions
 * through onEvent, and collect one-off navigation events from events.
 */
package app.registration.viewmodel

import androidx.lifecycle.ViewModel
import app.registration.state.RegisterEvent
import app.registration.state.RegisterUiState
import app.registration.state.NavigationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class RegisterBaseViewModel : ViewModel() {

    abstract val uiState: StateFlow<RegisterUiState>
    abstract fun onEvent(event: RegisterEvent)
    abstract val events: Flow<NavigationEvent>
}
