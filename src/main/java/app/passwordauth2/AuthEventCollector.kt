/*
 * Turns each login effect into writes to two shared Compose states, plus a callback or snackbar
 * for some effects. errorMessage holds text and passwordError a string resource id. Every branch
 * writes both, so at most one is non-null after any effect.
 */
package app.passwordauth2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.User
import app.account.ui.LoginEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AuthEventCollector(
    private val onLoginSuccess: (User) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val errorMessage: MutableState<String?>,
    private val passwordError: MutableState<Int?>,
    private val generalError: String,
    private val sheetState: SnackbarHostState,
    private val context: Context
) : FlowCollector<LoginEffect> {
    override suspend fun emit(value: LoginEffect) {
        when (value) {
            is LoginEffect.LoginSuccess -> {
                errorMessage.value = null
                passwordError.value = null
                // Errors are cleared before onLoginSuccess runs, so nothing stale remains if the
                // screen stays visible.
                onLoginSuccess(value.user)
            }
            is LoginEffect.ShowError -> {
                // An effect whose message is "" still shows generalError.
                errorMessage.value = value.message.ifEmpty { generalError }
                passwordError.value = null
            }
            is LoginEffect.Idle -> {
                passwordError.value = 0
                errorMessage.value = null
            }
            LoginEffect.Dismissed -> {
                errorMessage.value = null
                passwordError.value = null
                // showSnackbar suspends until the snackbar goes away, so it runs in its own
                // coroutine and emit returns at once, letting later effects arrive meanwhile.
                coroutineScope.launch {
                    sheetState.showSnackbar(context.getString(R.string.password_reset_link_sent))
                }
            }
            is LoginEffect.ShowPasswordResetFailed -> {
                errorMessage.value = value.message.ifEmpty { generalError }
                passwordError.value = null
            }
        }
    }
}
