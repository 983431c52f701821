package com.alvora.tbapp.features.registration.userverification

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.activity.ComponentActivity
import app.ui.VerificationCodeScreen
import app.verification.login.VerificationCodeViewModelBase

/**
 * The code screen for a code sent to [phone]; without a phone the code went by email, and the
 * description names no number.
 */
@Composable
internal fun ShowVerificationCode(verificationViewModel: VerificationCodeViewModelBase, phone: String?) {
    val activity = LocalContext.current as? ComponentActivity
    VerificationCodeScreen(
        viewModel = verificationViewModel,
        username = phone,
        areWeOnEmailForgetPasswordFlow = phone == null,
        onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() },
    )
}
