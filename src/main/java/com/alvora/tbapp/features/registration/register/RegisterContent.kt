package com.alvora.tbapp.features.registration.register

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.screens.Content
import app.registration.viewmodel.RegisterBaseViewModel

/**
 * The register screen on [viewModel]; back leaves through the activity's back press. [isNewUser]
 * (a Facebook user was passed in) only changes the screen id the fragment reports.
 */
@Composable
internal fun RegisterContent(viewModel: RegisterBaseViewModel, isNewUser: Boolean) {
    val activity = LocalContext.current as? ComponentActivity
    Content(viewModel, onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() })
}
