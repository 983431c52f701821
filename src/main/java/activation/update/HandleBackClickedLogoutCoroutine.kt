/*
 * Runs the logout steps in a fixed order: analytics logout, push unregistration, clearing all
 * orders on the provided dispatcher, then the view model's user API and logger calls. The public
 * invoke shields the whole sequence from cancellation.
 */
package activation.update

import app.lifecycle.CrashReporter
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.logging2.Logger2

internal class HandleBackClickedLogoutCoroutine(private val viewModel: UserInfoUpdateViewModel) {

    private class LogoutCoroutine(private val viewModel: UserInfoUpdateViewModel) {
        suspend fun invoke() {
            try {
                Logger2.logWarning("logout started")

                viewModel.analyticsRepository.logout()

                val result = viewModel.preferencesStore.unregister()
                Logger2.logDebug("Unregistered from push. result: $result")

                withContext(viewModel.dispatcherProvider.dispatcher) {
                    PushUnregisterCoroutine(viewModel).invoke()
                }

                viewModel.userApi()
                viewModel.logger.invoke()
                Logger2.logWarning("logout completed")
            } catch (e: Exception) {
                CrashReporter.report(null, e)
            }
        }

        /**
         * Run inside withContext, so it finishes before the later steps start.
         */
        private class PushUnregisterCoroutine(private val viewModel: UserInfoUpdateViewModel) {
            suspend fun invoke() {
                viewModel.ordersRepository.clearAllOrders()
            }
        }
    }

    // Logout runs to completion even if the calling scope is cancelled.
    suspend fun invoke() = withContext(NonCancellable) {
        LogoutCoroutine(viewModel).invoke()
    }
}
