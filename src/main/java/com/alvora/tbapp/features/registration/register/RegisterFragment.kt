/*
 * Hosts the registration screen as Compose content inside a fragment, passes the navigation
 * arguments to a Koin-provided view model and reacts to the one-off events it emits. onCreate
 * colours the system bars and onCreateView builds the Compose tree. onViewCreated then sends the
 * initial-state event and starts collecting the view model's event flow through EffectCollector.
 * EffectCollector turns each NavigationEvent into a navigation, snackbar, dialog or back press.
 * Screen views are reported to analytics from both onViewCreated and onResume.
 */
package com.alvora.tbapp.features.registration.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.registration.userverification.ScreenState
import app.registration.state.NavigationEvent
import app.registration.state.RegisterEvent
import app.extensions.getCachedColor
import app.extensions.navigateFragmentSafely
import app.extensions.navigateWithDirectionsSafely
import app.extensions.setNavigationBarColor2
import app.extensions.setStatusBarColor2
import extensions.showDialog
import fragment.BaseFragment
import norsara.com.core.views.snackBar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import account.register.ActionRegisterFragmentToPasswordAuthFragment
import account.register.ActionRegisterFragmentToWebViewGraph
import account.register.RegisterFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tracking.AnalyticsDispatcher
import app.verification.nav.VerificationCodeFragmentArgs
import app.registration.viewmodel.RegisterBaseViewModel

/**
 * The layout id passed to BaseFragment is not what the user sees, because onCreateView below
 * returns its own ComposeView without calling super.
 */
class RegisterFragment : BaseFragment(R.layout.fragment_register_compose) {

    /**
     * Koin resolves this lazily on first access and scopes it to this fragment's ViewModelStore,
     * so the same instance survives configuration changes while the fragment stays on the back
     * stack.
     */
    private val viewModel: RegisterBaseViewModel by viewModel()
    /**
     * The Safe Args delegate reads the fragment's arguments bundle on first access and throws if
     * the fragment was opened without arguments.
     */
    val navArgs: RegisterFragmentArgs by navArgs()

    /**
     * True only when a facebookUser argument was passed. It is computed once and chooses both the
     * flag given to RegisterContent and the analytics screen id sent from onViewCreated.
     */
    private val isNewUser: Boolean by lazy {
        navArgs.facebookUser != null
    }

    // Never read.
    private val isGoogleUser: Boolean by lazy {
        navArgs.googleUser != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view exists, so both bars are already white when the Compose
        // content first draws.
        setStatusBarColor2(getCachedColor(R.color.white))
        setNavigationBarColor2(getCachedColor(R.color.white))

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is released only when the fragment's view lifecycle is destroyed, not
        // when the view is detached. Compose state therefore lives exactly as long as this
        // fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            RegisterContent(viewModel, isNewUser)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is sent on every resume, including a return from a screen pushed on top, unlike the
        // single report in onViewCreated for each created view.
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.REGISTER.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is sent every time the view is recreated, for example after coming back from the
        // back stack or after rotation. The view model receives the same arguments again each
        // time.
        viewModel.onEvent(
            RegisterEvent.SetInitialState(
                facebookUser = navArgs.facebookUser,
                googleUser = navArgs.googleUser,
                email = navArgs.email,
                source = navArgs.source
            )
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, with a new EffectCollector each time. Navigation therefore only runs while
            // the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(EffectCollector(this@RegisterFragment))
            }
        }
        // The screen id depends on isNewUser: a facebookUser argument selects the Facebook
        // variant, and any other case selects the generic one.
        AnalyticsDispatcher.show(
            requireActivity(),
            if (isNewUser) FirebaseScreenId.NEW_USER_FTO_FB_2FA.id else FirebaseScreenId.NEW_USER_FTO_2FA.id
        )
    }

    /**
     * emit runs on the lifecycleScope's main dispatcher, so the navigation and UI calls below
     * happen on the main thread. The view?.let guards skip snackbars when the view is null.
     */
    private class EffectCollector(val fragment: RegisterFragment) : FlowCollector<NavigationEvent> {
        override suspend fun emit(value: NavigationEvent) {
            with(fragment) {
                when (value) {
                    is NavigationEvent.NavigateToHelp -> {
                        this.view?.let { view ->
                            view.snackBar(null, 0)
                        }
                    }
                    is NavigationEvent.ShowSnackbar -> {
                        this.view?.let { view ->
                            view.snackBar(value.messageRes, 0)
                        }
                    }
                    is NavigationEvent.NavigateToVerificationCode -> {
                        // Both verification routes open the same graph with a bundle. This one
                        // marks the screen as REGISTRATION and carries the registration body,
                        // while NavigateToCodeAuth passes the authentication response instead.
                        navigateFragmentSafely(
                            R.id.verification_code_graph,
                            VerificationCodeFragmentArgs(
                                username = value.email,
                                source = value.source,
                                phone = value.phone,
                                facebookUser = value.facebookUser,
                                state = ScreenState.REGISTRATION,
                                registerParams = value.registrationBody,
                                googleUser = value.googleUser
                            ).toBundle()
                        )
                    }
                    is NavigationEvent.NavigateToPasswordAuth -> navigateFragmentSafely(
                        ActionRegisterFragmentToPasswordAuthFragment(
                            facebookUser = value.facebookUser,
                            googleUser = value.googleUser,
                            username = value.username,
                            source = value.source
                        )
                    )
                    is NavigationEvent.NavigateToCodeAuth -> navigateFragmentSafely(
                        R.id.verification_code_graph,
                        VerificationCodeFragmentArgs(
                            username = value.username,
                            source = value.source,
                            codeAuthentication = value.authenticationResponse,
                            facebookUser = value.facebookUser,
                            googleUser = value.googleUser
                        ).toBundle()
                    )
                    is NavigationEvent.NavigateToLogin -> requireActivity().onBackPressed()
                    is NavigationEvent.NavigateToWebView -> navigateWithDirectionsSafely(
                        ActionRegisterFragmentToWebViewGraph(
                            url = value.url,
                        ),
                        this
                    )
                    is NavigationEvent.ShowExistingEmailDialog -> {
                        // The positive button runs onUseDifferentEmail and the negative button
                        // runs onLinkExistingAccount. Either callback may be null, in which case
                        // the button only closes the dialog.
                        requireContext().showDialog(
                            title = R.string.page_register_existing_dialog_title,
                            text = R.string.page_register_existing_dialog_description,
                            textPositive = R.string.page_register_existing_dialog_positive,
                            textNegative = R.string.page_register_existing_dialog_negative,
                            1,
                            positiveFunction = { _, _ ->
                                value.onUseDifferentEmail?.invoke()
                            },
                            negativeFunction = { _, _ ->
                                value.onLinkExistingAccount?.invoke()
                            }
                        )
                    }
                    is NavigationEvent.NavigateBack -> {
                    }
                    is NavigationEvent.Dismiss -> {
                        this.view?.let { view ->
                            view.snackBar(R.string.reset_password_needed_error, 0)
                        }
                    }
                    is NavigationEvent.NavigateToMain -> {
                        this.view?.let { view ->
                            view.snackBar(R.string.error_message_general, 0)
                        }
                    }
                }
            }
        }
    }
}
