/*
 * Defines the contract for verification-code view models: observable UI state, a navigation-event
 * stream, and one handler that receives every registration event.
 */
package app.verification.login

import androidx.lifecycle.ViewModel
import app.auth.ui.RegistrationEvent
import app.auth.ui.VerificationCodeUiState
import app.auth.ui.NavigationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal abstract class VerificationCodeViewModelBase : ViewModel() {
    abstract val uiState: StateFlow<VerificationCodeUiState>
    abstract val effects: Flow<NavigationEvent>

    abstract fun handleIntent(intent: RegistrationEvent)
}
