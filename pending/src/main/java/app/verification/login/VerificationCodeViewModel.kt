package app.verification.login

import app.auth.ui.NavigationEvent
import app.flowstate.Result2
import app.lifecycle.CrashReporter
import app.logging2.Logger2
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.features.registration.login.models.LoginBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class VerificationCodeViewModel {

    private suspend fun login(loginBody: LoginBody) {
        try {
            val user = withContext(Dispatchers.IO) { loginUseCase.login(loginBody) }
            withContext(Dispatchers.IO) {
                userUpdater.saveUser(user, false)
                tokenStore()
            }
            // A failed config load shows a snackbar but does not end the login. Push registration,
            // tracking and completion below still run, and saveUserData is skipped.
            when (val result = configProvider.loadConfig()) {
                is Result2.Failed -> {
                    stateFlow.update { it.copy(isLoading = false) }
                    eventChannel.send(
                        NavigationEvent.ShowSnackbar(R.string.error_message_general),
                    )
                }

                is Result2.Success -> resendInteractor.saveUserData(user, result.data)
            }
            val pushRegistrationResult = sessionManager.registerPushToken(user)
            Logger2.logDebug("Push registration completed. result: $pushRegistrationResult")
            preferencesStore.trackHasLoggedIn(loginBody, rememberMe)
            preferencesStore.sendBranchLoginEvent()
            stateFlow.update { it.copy(isLoading = false) }
            onLoginCompletedSuccessfully(user)
        } catch (e: ErrorResponse) {
            CrashReporter.report(exception = e)
            handleLoginError(e)
        } catch (e: Exception) {
            CrashReporter.report(exception = e)
            handleLoginError(null)
        }
    }
}
