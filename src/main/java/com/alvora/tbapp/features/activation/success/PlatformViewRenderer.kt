package com.alvora.tbapp.features.activation.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.activation.success.AccountUpdateSuccessCallback
import app.activation.success.AccountUpdateSuccessFragmentArgs
import org.koin.androidx.compose.koinViewModel
import ui.shared.AccountUpdateSuccessScreen

/**
 * The success screen of [fragment], on the fragment's own view model and arguments: finishing
 * sets the view model's result code on the activity, and a dismiss closes it.
 */
@Composable
internal fun PlatformViewRenderer(fragment: AccountUpdateSuccessFragment) {
    val args = remember { AccountUpdateSuccessFragmentArgs.fromBundle(fragment.requireArguments()) }
    AccountUpdateSuccessScreen(
        viewModel = koinViewModel(viewModelStoreOwner = fragment),
        state = args.state,
        source = args.source,
        onLogout = { fragment.activity?.finish() },
        onFinish = { resultCode -> AccountUpdateSuccessCallback(fragment, 0)(resultCode) },
    )
}
