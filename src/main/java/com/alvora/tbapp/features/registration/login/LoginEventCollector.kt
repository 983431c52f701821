/*
 * Turns each one-shot effect from the login view model into UI work on the owning LoginFragment.
 * That work includes snackbars, navigation-graph moves, starting or finishing activities, starting
 * Google or Facebook sign-in, and a blocking dialog. The fragment builds a new collector each time
 * its view reaches STARTED, so emit runs on that collection's coroutine and each branch reads the
 * fragment's current view and activity. The success, onboarding and dialog branches return early
 * when the fragment is detached, which drops that effect. The dialog guard flag and dialog
 * reference live on the fragment, so they outlive any single collector.
 */
package com.alvora.tbapp.features.registration.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alvora.tbapp.R
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.registration.models.RegistrationSource
import com.alvora.tbapp.features.registration.userverification.ScreenState
import login.events.LoginEffect
import app.extensions.navigateFragmentSafely
import norsara.com.core.views.snackBar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.login.args.ActionLoginFragmentToPasswordAuthFragment
import app.login.args.ActionLoginFragmentToRegisterFragment
import app.login.args.signInByGoogle
import app.verification.nav.VerificationCodeFragmentArgs

/**
 * Holds no state of its own; everything it reads or changes is reached through the fragment.
 */
class LoginEventCollector(private val fragment: LoginFragment): FlowCollector<LoginEffect> {

    /**
     * A return inside a branch leaves only this call, so collection goes on with the next effect.
     */
    override suspend fun emit(effect: LoginEffect) {
        // An empty ShowError message is replaced by the general error string. The navigation
        // effects copy their fields into generated arguments, and code auth also fixes the screen
        // state to LOGIN and passes them as a bundle to the verification graph.
        when (effect) {

            // ── One-shot side effects ─────────────────────────────────────
            is LoginEffect.ShowError ->
                fragment.view?.snackBar(effect.message.ifEmpty { fragment.getString(R.string.error_message_general) }, 0)

            is LoginEffect.NavigateToRegister ->
                fragment.navigateFragmentSafely(
                    ActionLoginFragmentToRegisterFragment(
                        source       = effect.source,
                        googleUser   = effect.googleUser,
                        facebookUser = effect.facebookUser,
                        email        = effect.email,
                    )
                )

            is LoginEffect.NavigateToPasswordAuth ->
                fragment.navigateFragmentSafely(
                    ActionLoginFragmentToPasswordAuthFragment(
                        username     = effect.userName,
                        source       = effect.source,
                        isFromCheckout = effect.isFromCheckout,
                    )
                )

            is LoginEffect.NavigateToCodeAuth ->
                fragment.navigateFragmentSafely(
                    R.id.verification_code_graph,
                    VerificationCodeFragmentArgs(
                        username = effect.userName,
                        source   = effect.source,
                        state = ScreenState.LOGIN,
                        isUnauthorizedUser = effect.isUnauthorizedUser,
                        isFromCheckout = effect.isFromCheckout,
                        codeAuthentication = effect.authenticationResponse,
                    ).toBundle()
                )

            is LoginEffect.StartGoogleSignIn -> {
                // Google sign-in is a suspend call, so it is launched in the view lifecycle scope
                // instead of running inline. Later effects are not held up, and the call is
                // cancelled when the view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.signInByGoogle()
                }
            }

            is LoginEffect.LoginSuccess -> {
                // Without an attached activity there is nothing to start or finish, so the success
                // is dropped.
                val activity = fragment.activity ?: return
                // Order matters: an unauthorized user goes home even when the source also matches
                // the onboarding name.
                when {
                    effect.isUnauthorizedUser -> {
                        // Home is started without task-clearing flags, unlike navigateToHome, and
                        // this activity is then finished.
                        val intent = Intent(activity, HomeNavigationActivity::class.java)
                        fragment.startActivity(intent)
                        activity.finish()
                    }
                    RegistrationSource.ON_BOARDING.displayName
                        .equals(effect.source, ignoreCase = true) -> {
                        // This distinct result code separates the onboarding case from the
                        // RESULT_OK set in the fallback branch.
                        activity.setResult(100003)
                        activity.finish()
                    }
                    else -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }

            is LoginEffect.Done -> {
                // The outcome comes back through the fragment, which is registered on this same
                // helper's listeners in onCreate.
                loginWithFacebook(fragment = fragment)
            }

            is LoginEffect.Dismiss -> fragment.navigateToHome()

            is LoginEffect.Back ->
                fragment.view?.snackBar(R.string.reset_password_needed_error, 0)

            is LoginEffect.Close ->
                fragment.view?.snackBar(R.string.reset_password_needed_error, 0)

            is LoginEffect.Idle ->
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            
            is LoginEffect.Retry -> {
                // A detached fragment drops the retry.
                val activity = fragment.activity ?: return
                
                // The push notifications step is skipped unless the permission is missing
                // and has never been asked for
                val skipPushNotifications: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On Android 13 and later the runtime permission decides, and a granted
                    // permission skips the push step.
                    when (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS)) {
                        PackageManager.PERMISSION_GRANTED -> true
                        else -> {
                            // A rationale being due means the user has already denied the request
                            // once, so the step is skipped as well.
                            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                true
                            } else {
                                // Otherwise the stored flag decides, and it defaults to false, so
                                // a user never asked is shown the push step.
                                fragment.requireContext().getSharedPreferences("notification_prefs", android.content.Context.MODE_PRIVATE)
                                    .getBoolean("has_asked_notification_permission", false)
                            }
                        }
                    }
                } else {
                    // Pre-Android 13, no notification permission required
                    true
                }
                
                // For example, on Android 13 with the permission denied, no rationale and the flag
                // unset, skip is false and onboarding opens at push_notifications.
                val startDestination = when(skipPushNotifications) {
                    true -> "location"
                    else -> "push_notifications"
                }
                
                // Onboarding opens on top of this activity, which is not finished, and back
                // navigation is allowed there.
                val intent = Intent(activity, OnBoardingNavigationActivity::class.java)
                intent.putExtra("allow_back_navigation", true)
                intent.putExtra("start_destination", startDestination)

                fragment.startActivity(intent)
            }

            is LoginEffect.Cancel -> {
                // Nothing here resets the flag, so one fragment instance shows this popup at most
                // once, even across collector restarts.
                if (!fragment.popupShown) {
                    fragment.popupShown = true
                    // The flag is set before the activity check, so a detached fragment still uses
                    // up its one popup.
                    val activity = fragment.activity ?: return
                    // Any earlier dialog is dismissed first, so the field tracks only one live
                    // dialog.
                    fragment.alertDialog?.dismiss()

                    // The dialog cannot be cancelled by back or an outside tap, so only the OK
                    // button closes it.
                    fragment.alertDialog = AlertDialog.Builder(activity)
                        .setMessage(R.string.unauthorized_new_login_needed_popup_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            dialog.cancel()
                        }
                        .create()

                    fragment.alertDialog?.show()
                }
            }

        }

    }

    // Starts the Facebook read-permission login from the fragment
    private fun loginWithFacebook(fragment: LoginFragment) {
        // Only the public_profile read permission is requested, and the fragment is passed as the
        // caller of the login.
        fragment.facebookSession.loginManager.logInWithReadPermissions(fragment, listOf("public_profile"))
    }
}
