/*
 * Sends the captured user details with their session token, then picks the next step from the
 * result. On success it reads the user from the view model's provider and clears the
 * details-required flag. It then chooses one screen in order of priority: money card activation,
 * then password update, then the success screen. Each branch saves the user and clears loading
 * before it sends the navigation event. A failed response or an unexpected exception shows the
 * general error snackbar, while an ErrorResponse writes its description into the UI state.
 */
package app.verification.login

import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsArgs
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardType
import app.auth.ui.NavigationEvent
import app.flowstate.isSuccess
import app.lifecycle.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class UpdateUserDetailsLambda(private val viewModel: OtpViewModel,
                                       private val args: UpdateUserDetailsArgs) {
    suspend operator fun invoke() {
        try {
            // Only the network call runs on the IO dispatcher. The state updates and sends that
            // follow run on the caller's context once it returns.
            val response = withContext(Dispatchers.IO) {
                viewModel.userService.updateUserDetails(
                    args.userDetailsBody, args.sessionToken
                )
            }

            if (response.isSuccess()) {
                // If the provider has no user, this returns early and leaves loading and
                // navigation as they are.
                val user = viewModel.userProvider.getUser() ?: return

                // This is set on the user object before any branch runs, so every branch passes
                // updateUser a user with the flag cleared.
                user.userRequiredActions.updateUserDetailsRequired = false

                // The branches are checked in order. A user who needs both money card activation
                // and a password reset goes to activation, and isPasswordReset stays true and is
                // passed along.
                when {
                    user.userRequiredActions.moneyCardActivationRequired -> {
                        // This is cleared before saving. The activation type is read below and
                        // falls back to the DEFAULT type when it is null.
                        user.userRequiredActions.moneyCardActivationRequired = false
                        viewModel.stateHolder.updateUser(user, false)
                        viewModel.stateFlow.update { it.copy(isLoading = false) }

                        viewModel.navigationEvents.send(
                            NavigationEvent.NavigateToActivateMoneyCard(
                                isPasswordReset = user.isPasswordReset,
                                source = viewModel.phoneNumber,
                                moneyCardType = user.userRequiredActions.moneyCardActivationRequiredType
                                    ?: MoneyCardType.DEFAULT.type
                            )
                        )
                    }
                    user.isPasswordReset -> {
                        // This is cleared before saving. The password screen gets both captured
                        // tokens.
                        user.isPasswordReset = false
                        viewModel.stateHolder.updateUser(user, false)
                        viewModel.trackPasswordResetNeeded()
                        viewModel.stateFlow.update { it.copy(isLoading = false) }

                        viewModel.navigationEvents.send(
                            NavigationEvent.NavigateToUpdatePassword(
                                source = viewModel.phoneNumber,
                                sessionToken = args.sessionToken,
                                userToken = args.userToken
                            )
                        )
                    }
                    else -> {
                        // No other action is pending, so the saved user differs only by the
                        // cleared details flag.
                        viewModel.stateHolder.updateUser(user, false)
                        viewModel.stateFlow.update { it.copy(isLoading = false) }

                        viewModel.navigationEvents.send(
                            NavigationEvent.NavigateToAccountUpdateSuccess(viewModel.phoneNumber)
                        )
                    }
                }
            } else {
                // A non-success response gets the same loading reset and snackbar as an unexpected
                // exception, but nothing is logged.
                viewModel.stateFlow.update { it.copy(isLoading = false) }
                viewModel.navigationEvents.send(
                    NavigationEvent.ShowSnackbar(R.string.error_message_general)
                )
            }
        } catch (error: ErrorResponse) {
            // This clause comes first, so an ErrorResponse is handled here. Its description goes
            // into the UI state and no navigation event is sent.
            CrashReporter.logError(null, error)

            viewModel.stateFlow.update {
                it.copy(
                    description = error.description,
                    isLoading = false
                )
            }

        } catch (exception: Exception) {
            // Any other exception is logged, clears loading and shows the general error snackbar.
            // This includes one thrown by getUser or updateUser.
            CrashReporter.logError(null, exception)

            viewModel.stateFlow.update { it.copy(isLoading = false) }

            viewModel.navigationEvents.send(
                NavigationEvent.ShowSnackbar(R.string.error_message_general)
            )
        }
    }
}
