/*
 * Hosts the login screen: it renders the Compose content, passes the navigation arguments to the
 * view model as initial state, and hands view-model effects to LoginEventCollector. It also serves
 * as a Facebook callback, added to the injected helper's listeners in onCreate and removed in
 * onDestroy. Activity results go to the injected listener before base handling. The popup flag and
 * dialog live here, so every collector instance shares them.
 */
package com.alvora.tbapp.features.registration.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.facebook.login.FacebookLoginHelper
import callbacks.FacebookCallback
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.home.HomeNavigationActivity
import login.events.LoginEvent
import app.extensions.getCachedColor
import app.extensions.setNavigationBarColor2
import app.extensions.setStatusBarColor2
import fragment.BaseFragment
import norsara.com.core.views.snackBar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.login.args.LoginFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.social.facebook.ActivityResultListener
import app.tracking.AnalyticsDispatcher
import app.login.coroutines.LoginBaseViewModel
import app.home3.LoginScreenContent
import androidx.compose.runtime.currentComposer
import app.login.args.LoginActivityProvider

class LoginFragment :
    BaseFragment(R.layout.fragment_login_compose),
    FacebookCallback {

    val viewModel               by viewModel<LoginBaseViewModel>()
    val facebookSession         by inject<FacebookLoginHelper>()
    private val callbackManager by inject<ActivityResultListener>()
    val navArgs                 by navArgs<LoginFragmentArgs>()

    // ── BaseFragment override ─────────────────────────────────────────────
    override fun handlesBackPress(): Boolean {
        // The result is false in both cases, and an unauthorized user is also sent to a fresh home
        // task.
        if (navArgs.isUnauthorizedUser) navigateToHome()
        return false
    }

    // ── Popup / side-effect state ─────────────────────────────────────────
    var popupShown  = false
    /**
     * Holds the single dialog for the Cancel effect, and the collector dismisses the old one
     * before replacing it.
     */
    var alertDialog: AlertDialog? = null

    // ── Activity provider ─────────────────────────────────────────────────
    internal val eventHandler = lazy {
        // The property holds the Lazy itself, so the provider is built only on the first read of
        // its value.
        LoginActivityProvider(fragment = this)
    }

    // ── Compose / lifecycle ───────────────────────────────────────────────
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // The initial state is sent before effect collection starts below.
        viewModel.onEvent(
            LoginEvent.SetInitialState(
                showGuestButton    = navArgs.showGuestButton,
                source             = navArgs.source,
                isLogoutUser       = navArgs.isLogoutUser,
                isUnauthorizedUser = navArgs.isUnauthorizedUser,
                isFromCheckout    = navArgs.isFromCheckout,
            )
        )
        // The !! throws if the inflated layout lacks the compose view.
        view.findViewById<ComposeView>(R.id.login_compose_view)!!.setContent {
            LoginScreenContent(this).invoke(currentComposer, 0)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED, and resumes with a new
            // collector once it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect(LoginEventCollector(this@LoginFragment))
            }
        }
    }

    fun navigateToHome() {
        // A detached fragment makes this a no-op.
        activity?.let {
            val intent = Intent(it, HomeNavigationActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK removes the current task, this activity included, so
                // home becomes the new root.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
        }
    }

    // ── FacebookCallback ──────────────────────────────────────────────────
    override fun onError(e: RuntimeException) {
        // Retry is sent on every Facebook error, but the snackbar is skipped for cancellation
        // exceptions.
        viewModel.onEvent(LoginEvent.Retry)
        if (e !is CancellationException) view?.snackBar(R.string.error_message_general, 0)
    }

    override fun onSuccess(result: Any?) {
        // The cast throws if the helper delivers anything other than a FacebookUser, and a null
        // result also fails.
        viewModel.onEvent(LoginEvent.OnFacebookSignInResult(result as FacebookUser))
    }

    // ── Activity result ───────────────────────────────────────────────────
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The listener sees the result before the base fragment handles it.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(getCachedColor(R.color.white))
        setNavigationBarColor2(getCachedColor(R.color.white))
        // Registration spans the whole fragment lifetime, not just the view, and is paired with
        // the removal in onDestroy.
        facebookSession.listeners.items.add(this)
    }

    override fun onDestroy() {
        facebookSession.listeners.items.remove(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The login screen view is reported on every resume, not only the first one.
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.LOGIN.id)
    }
}
