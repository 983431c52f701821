/*
 * Defines what a login view model exposes: observable UI state, a stream of one-shot effects and a
 * single entry point for UI events.
 */
package app.login.coroutines

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import login.events.LoginEffect
import login.events.LoginEvent
import login.events.LoginUiState

abstract class LoginBaseViewModel : ViewModel() {
    abstract val uiState: StateFlow<LoginUiState>
    abstract val effects: Flow<LoginEffect>

    abstract fun onEvent(event: LoginEvent)
}
