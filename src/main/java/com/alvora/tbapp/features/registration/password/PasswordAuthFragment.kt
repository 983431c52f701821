/*
 * Hosts a Compose password screen inside a view-binding layout. When the view is created, it logs
 * a screen view and sets the Compose content, passing in the Koin view model, back navigation and
 * a success handler. It then sends the navigation arguments to the view model as an initial-state
 * event.
 */
package com.alvora.tbapp.features.registration.password

import app.account.ui.AccountAction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentPasswordAuthComposeBinding
import fragment.BaseFragment
import app.login.link.BaseAuthViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.passwordauth.PasswordAuthFragmentArgs
import app.passwordauth.PasswordAuthResultHandler
import app.passwordauth2.PasswordAuthScreen
import app.tracking.AnalyticsDispatcher

class PasswordAuthFragment :
    BaseFragment(R.layout.fragment_password_auth_compose) {
    /**
     * Resolved from requireView, so it throws if used while the fragment has no view.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentPasswordAuthComposeBinding.bind(fragment.requireView())
    }

    private val viewModel: BaseAuthViewModel by viewModel()

    /**
     * The navigation arguments are read lazily from the fragment's arguments.
     */
    private val authDataViewModel by navArgs<PasswordAuthFragmentArgs>()
    fun getAuthViewModel() = authDataViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen logs it again.
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.B2B_FTO_PASSWORD_2FA.id)

        binding.composeView.setContent {
            PasswordAuthScreen(
                viewModel = viewModel,
                onBackClicked = { activity?.onBackPressedDispatcher?.onBackPressed() },
                onLoginSuccess = PasswordAuthResultHandler(this),
            )
        }

        // Sent on every view creation, not only on first entry.
        getAuthViewModel().apply {
            viewModel.onEvent(
                AccountAction.SetInitialState(
                    facebookUser = facebookUser,
                    googleUser = googleUser,
                    username = username,
                    source = source,
                    isFromCheckout = isFromCheckout,
                )
            )
        }
    }
}
