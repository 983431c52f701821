package app.verification.login

import androidx.lifecycle.ViewModel
import app.auth.ui.RegistrationEvent
import app.auth.ui.VerificationCodeUiState
import lf0.c_2
import lf0.o1_2

internal abstract class VerificationCodeViewModelBase : ViewModel() {
    abstract val uiState: o1_2<VerificationCodeUiState>
    abstract val effects: c_2

    /**
     * Single entry point for screen events; each subclass decides how they are handled.
     */
    abstract fun handleIntent(intent: RegistrationEvent)
}
