package app.login.coroutines

import androidx.lifecycle.ViewModel
import lf0.c_2
import lf0.o1_2
import login.events.LoginEvent
import login.events.LoginUiState

/**
 * Subclasses expose uiState and effects; every user action comes in through onEvent.
 */
abstract class LoginBaseViewModel : ViewModel() {
    abstract val uiState: o1_2<LoginUiState>
    abstract fun getEffects(): c_2

    abstract fun onEvent(event: LoginEvent)
}
