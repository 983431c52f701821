/*
 * Collects the view model's effect flow with an AuthEventCollector built from the given states and
 * callbacks. The call suspends for as long as collection runs, so callers run it inside a
 * coroutine, as PasswordAuthScreen does from a LaunchedEffect.
 */
package app.passwordauth2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.account.models.User
import app.login.link.BaseAuthViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun AuthScreenEffect(
    viewModel: BaseAuthViewModel,
    onLoginSuccess: (User) -> Unit,
    coroutineScope: CoroutineScope,
    errorMessage: MutableState<String?>,
    passwordError: MutableState<Int?>,
    generalError: String,
    sheetState: SnackbarHostState,
    context: Context
) {
    viewModel.effect.collect(
        AuthEventCollector(
            onLoginSuccess,
            coroutineScope,
            errorMessage,
            passwordError,
            generalError,
            sheetState,
            context
        )
    )
}
