/*
 * Declares what the update-password screen relies on: observable UI state, one-shot effects, a
 * single intent entry point, and setters for a password and token.
 */
package password.update.viewmodel

import androidx.lifecycle.ViewModel
import app.password2.UiEffect
import app.password2.UiEvent
import app.password2.UpdatePasswordUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseUpdatePasswordViewModel : ViewModel() {
    abstract val uiState: StateFlow<UpdatePasswordUiState>
    abstract val effects: Flow<UiEffect>

    abstract fun handleIntent(intent: UiEvent)

    abstract fun setPassword(password: String?)

    abstract fun setToken(token: String?)
}
