/*
 * Declares what each subclass must expose: a PasswordAuthUiState StateFlow, onEvent for
 * AccountAction input, and a Flow of LoginEffect.
 */
package app.login.link

import androidx.lifecycle.ViewModel
import app.account.ui.AccountAction
import app.account.ui.LoginEffect
import app.account.ui.PasswordAuthUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseAuthViewModel : ViewModel() {
    abstract val uiState: StateFlow<PasswordAuthUiState>
    abstract fun onEvent(action: AccountAction)
    abstract val effect: Flow<LoginEffect>
}
