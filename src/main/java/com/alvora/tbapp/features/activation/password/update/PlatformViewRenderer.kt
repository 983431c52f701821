package com.alvora.tbapp.features.activation.password.update

import androidx.compose.runtime.Composable
import app.updatepassword.PasswordScreen
import org.koin.androidx.compose.koinViewModel

/** The update-password screen of [fragment], on the fragment's own view model. */
@Composable
internal fun PlatformViewRenderer(fragment: UpdatePasswordFragment) {
    PasswordScreen(
        viewModel = koinViewModel(viewModelStoreOwner = fragment),
        onBackClick = { fragment.activity?.onBackPressedDispatcher?.onBackPressed() },
    )
}
