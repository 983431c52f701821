/*
 * Turns each NavigationEvent from the verification view model into a UI action on the owning
 * VerificationCodeFragment. Depending on the event, it shows a snackbar, finishes the activity
 * with a result code, navigates to another graph with bundled arguments, shows a dialog, asks for
 * support, or restarts the SMS retriever. The fragment creates one instance inside
 * repeatOnLifecycle(STARTED), so emit runs only while the view is at least started. The collector
 * reads the fragment's navArgs, userViewModel and smsRetrieverClient, which is why those members
 * are not private.
 */
package com.alvora.tbapp.features.registration.userverification

import app.activation.ActivateMoneyCardFragmentArgs
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.registration.models.RegistrationSource
import app.auth.ui.NavigationEvent
import app.extensions.navigateFragmentSafely
import app.extensions.navigateWithDirectionsSafely
import norsara.com.core.views.snackBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import activation.update.content.UpdateUserDetailsNavArgs
import app.sms.SmsFailureLogger
import verification.DeleteAccountErrorNegativeListener
import verification.DeleteAccountErrorPositiveListener
import app.verification.nav.VerificationCodeToAccountUpdateSuccessAction

class VerificationEventCollector(
    private val fragment: VerificationCodeFragment
) : FlowCollector<NavigationEvent> {

    override suspend fun emit(value: NavigationEvent) {
        when (value) {
            is NavigationEvent.ShowError ->
                fragment.view?.snackBar(value.message, 0)

            is NavigationEvent.ShowSnackbar ->
                fragment.view?.snackBar(value.messageRes, 0)

            is NavigationEvent.Dismiss -> fragment.requireActivity().onBackPressed()

            is NavigationEvent.NavigateToHome -> {
                // If the fragment is already detached, activity is null and the event is dropped
                // silently.
                fragment.activity?.let {
                    // An unauthorized user is sent to HomeNavigationActivity and the current
                    // activity is finished. Otherwise the activity only finishes with a result for
                    // its caller.
                    if (value.isUnauthorizedUser) {
                        val intent = Intent(it, HomeNavigationActivity::class.java)
                        fragment.startActivity(intent)
                        it.finish()
                    } else {
                        // The third argument is ignoreCase, so a source of "onboarding" matches a
                        // display name of "OnBoarding".
                        if (value.source.equals(
                                RegistrationSource.ON_BOARDING.displayName,
                                true
                            )
                        ) {
                            // The caller can tell that onboarding finished from the custom code
                            // 100003, as opposed to RESULT_OK.
                            it.setResult(100003)
                        } else {
                            it.setResult(Activity.RESULT_OK)
                        }
                        it.finish()
                    }
                }
            }

            is NavigationEvent.NavigateToUpdatePassword -> {
                // Null tokens become empty strings, so the bundle never holds null for these keys.
                val sessionId = value.sessionToken.orEmpty()
                val userToken = value.userToken.orEmpty()
                val bundle = Bundle().apply {
                    // These string keys must match the keys read inside update_password_nav_graph.
                    putString("source", value.source)
                    putString("session_id", sessionId)
                    putString("user_token", userToken)
                }
                fragment.navigateFragmentSafely(
                    to = R.id.update_password_nav_graph,
                    args = bundle
                )
            }

            is NavigationEvent.NavigateToUpdateUserDetails ->
                fragment.navigateFragmentSafely(
                    R.id.b2b_onboarding_graph,
                    UpdateUserDetailsNavArgs(value.user, value.source).toBundle()
                )

            is NavigationEvent.NavigateToActivateMoneyCard -> fragment.navigateFragmentSafely(
                R.id.activate_money_card_nav_graph,
                ActivateMoneyCardFragmentArgs(
                    userActivation = true,
                    updatePasswordNeeded = value.isPasswordReset,
                    source = value.source,
                    cardType = value.moneyCardType
                ).toBundle()
            )

            is NavigationEvent.NavigateToAccountUpdateSuccess -> {
                // Both this branch and NavigateToLogin use the same action; here the state is
                // ACTIVATION and the source comes from the event.
                navigateWithDirectionsSafely(
                    VerificationCodeToAccountUpdateSuccessAction(
                        state = AccountUpdateState.ACTIVATION,
                        source = value.source
                    ),
                    fragment
                )
            }

            is NavigationEvent.NavigateToLogin -> {
                // Uses the DELETE state, and the source comes from the fragment's navigation
                // arguments because the event does not supply it.
                navigateWithDirectionsSafely(
                    VerificationCodeToAccountUpdateSuccessAction(
                        state = AccountUpdateState.DELETE,
                        source = fragment.navArgs.source
                    ),
                    fragment
                )
            }
            is NavigationEvent.NavigateToCart -> {
                // Both button listeners get the fragment, so their handlers can act on it after
                // the dialog closes.
                MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setTitle(R.string.page_delete_account_error_dialog_title)
                    .setMessage(R.string.page_delete_account_error_dialog_message)
                    .setPositiveButton(
                        R.string.page_delete_account_error_dialog_positive_text,
                        DeleteAccountErrorPositiveListener(fragment)
                    )
                    .setNegativeButton(
                        R.string.page_delete_account_error_dialog_negative_text,
                        DeleteAccountErrorNegativeListener(fragment)
                    )
                    .create()
                    .show()
            }

            is NavigationEvent.NavigateToBack -> fragment.userViewModel.onSupportRequested()

            is NavigationEvent.ResetNavigation -> {
                // Starts a new retriever session so another SMS can be caught; failures are only
                // logged.
                fragment.smsRetrieverClient.client.startSmsRetriever()
                    .addOnFailureListener(SmsFailureLogger())
            }
        }
    }
}
