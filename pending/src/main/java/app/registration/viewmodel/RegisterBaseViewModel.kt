package app.registration.viewmodel

import androidx.lifecycle.ViewModel
import app.registration.state.RegisterEvent
import app.registration.state.RegisterUiState
import lf0.c_2
import lf0.o1_2

/**
 * Subclasses supply the state, event handler and events stream declared here.
 */
abstract class RegisterBaseViewModel : ViewModel() {

    abstract val uiState: o1_2<RegisterUiState>
    abstract fun onEvent(event: RegisterEvent)
    abstract val events: c_2
}
