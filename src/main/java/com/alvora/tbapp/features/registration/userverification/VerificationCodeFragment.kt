/*
 * Hosts the Compose verification-code screen and routes SMS verification codes from a broadcast
 * receiver to the view model. In onCreate the fragment registers the injected receiver for
 * SMS_RETRIEVED_ACTION and adds itself to the receiver's listener set. In onViewCreated it seeds
 * the view model from navigation arguments, collects the view model's navigation effects through a
 * VerificationEventCollector while the view is STARTED, and starts the SMS retriever. A code that
 * arrives while the fragment is not resumed is held in pendingSmsCode and handed over on the next
 * onResume. onDestroy unregisters the receiver.
 */
package com.alvora.tbapp.features.registration.userverification

import account.SharedAccountUpdateViewModel
import android.content.Context
import android.content.IntentFilter
import android.os.Build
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
import fragment.BaseFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.alvora.tbapp.R
import com.alvora.tbapp.features.registration.sms.SmsBroadcastReceiver
import app.auth.ui.RegistrationEvent
import app.extensions.getCachedColor
import app.extensions.setNavigationBarColor2
import app.extensions.setStatusBarColor2
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import app.logging2.Logger2
import observers.FlowObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.sms.SmsFailureLogger
import app.sms.SmsListener
import app.sms.SmsRetrieverRegistration
import app.verification.nav.VerificationCodeFragmentArgs
import app.verification.login.VerificationCodeViewModelBase

class VerificationCodeFragment : BaseFragment(R.layout.fragment_verification_code),
    SmsListener {

    /**
     * Read by VerificationEventCollector as well, which takes the source from here when handling
     * NavigateToLogin.
     */
    val navArgs: VerificationCodeFragmentArgs by navArgs()

    private val verificationViewModel: VerificationCodeViewModelBase by viewModel()

    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so both calls
     * must see one object; this delegate resolves it once per fragment.
     */
    private val smsReceiver: SmsBroadcastReceiver by inject()

    /**
     * Not private because VerificationEventCollector restarts the retriever through it on
     * ResetNavigation.
     */
    internal val smsRetrieverClient: SmsRetrieverRegistration by inject()
    /**
     * Activity-scoped; the collector calls onSupportRequested on it, and this fragment observes
     * its supportChatRequests.
     */
    val userViewModel: SharedAccountUpdateViewModel by activityViewModel()

    /**
     * Only the latest code is kept: a second code arriving before onResume overwrites the first.
     */
    private var pendingSmsCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(getCachedColor(R.color.white))
        setNavigationBarColor2(getCachedColor(R.color.white))
        //register on sms listener broadcast receiver
        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }
        // From API 33 the registration call takes an export flag. RECEIVER_EXPORTED lets the
        // retriever broadcast, which comes from outside the app, reach the receiver, and
        // SEND_PERMISSION restricts delivery to senders holding that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            // Before API 33 no export flag exists, so only the permission guard applies.
            requireActivity().registerReceiver(
                smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null
            )
        }
        // Set current as an sms listener
        (smsReceiver.listenerHolder.user as HashSet<SmsListener>).add(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // DisposeOnViewTreeLifecycleDestroyed disposes the composition when the fragment's view
        // lifecycle is destroyed, rather than when the view detaches from the window.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ShowVerificationCode(
                    verificationViewModel = verificationViewModel,
                    phone = navArgs.phone
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered, so the error is logged
        // instead of crashing during teardown.
        try {
            requireActivity().unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            Logger2.logException(e, "Error unregistering SMS broadcast receiver")
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays a code that arrived while the fragment was paused; clearing it afterwards keeps
        // it from being sent twice.
        pendingSmsCode?.let { code ->
            verificationViewModel.handleIntent(RegistrationEvent.OnSmsCodeReceived(code))
        }
        pendingSmsCode = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends every navigation argument to the view model before effect collection starts, so
        // the view model has its initial state before any navigation event is handled.
        verificationViewModel.handleIntent(
            RegistrationEvent.SetInitialState(
                username = navArgs.username,
                phone = navArgs.phone,
                screenState = navArgs.state,
                codeAuthentication = navArgs.codeAuthentication,
                facebookUser = navArgs.facebookUser,
                googleUser = navArgs.googleUser,
                registrationBody = navArgs.registerParams,
                source = navArgs.source,
                isFromCheckout = navArgs.isFromCheckout,
                isUnauthorizedUser = navArgs.isUnauthorizedUser,
                userDetails = navArgs.userDetails
            )
        )

        // Start listening for ViewModel's events
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so navigation effects are not handled in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                verificationViewModel
                    .effects
                    .collect(VerificationEventCollector(this@VerificationCodeFragment))
            }
        }
        // Open the support chat whenever the shared view model asks for it
        FlowObserver(viewLifecycleOwner, userViewModel.supportChatRequests()) {
            Intercom.client().present()
        }
        // The code arrives later through the broadcast receiver, not through this task; the
        // attached listener only logs failures.
        smsRetrieverClient.client.startSmsRetriever()
            .addOnFailureListener(SmsFailureLogger())
    }

    override fun onTimeout() {
        // Called by the receiver on a timeout, on a missing status, or when the message has no
        // code in the expected format; it only logs and does not change the screen.
        Logger2.logDebug("onFailedReceivingSmsCode")
    }

    override fun onCodeReceived(code: String) {
        // For example, a code arriving while a dialog has paused the screen goes to pendingSmsCode
        // and is delivered by onResume.
        if (isResumed) {
            verificationViewModel.handleIntent(
                RegistrationEvent.OnSmsCodeReceived(code)
            )
        } else {
            pendingSmsCode = code
        }
    }

}
