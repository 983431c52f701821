/*
 * Renders the password step of sign-in: the account email, a password field, a login button and a
 * forgot-password link, all driven by a PasswordAuthUiState and callbacks supplied by the caller.
 * The caller owns all state, so this composable only reads formState and errorMessage and reports
 * edits, visibility toggles and login requests back through the lambdas. While formState.isLoading
 * is true, the inputs and buttons are disabled, the column is blurred on newer devices, and a
 * dimmed overlay with a spinner is drawn on top. Both login paths clear focus first, so the
 * keyboard closes before onLogin runs.
 */
package app.passwordauth2

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ui.PasswordAuthUiState
import app.calendar.ui.PrimaryButton
import app.calendar.ui.TextLinkButton
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import com.alvora.tbapp.R
import ralvolor.contentDefaults
import ralvolor.notify

/**
 * resetPasswordDialogState is only ever set to true here, so showing the dialog and resetting the
 * flag to false are up to whoever owns that state.
 */
@Composable
internal fun PasswordAuthScreenContent(
    focusManager: FocusManager,
    formState: PasswordAuthUiState,
    onPasswordChanged: (String) -> Unit,
    errorMessage: String?,
    onPasswordToggle: () -> Unit,
    onLogin: () -> Unit,
    resetPasswordDialogState: MutableState<Boolean>
) {
    Scaffold { paddings ->
        Box(
            modifier = Modifier.fillMaxSize()
                // Tapping outside the inputs drops the focus
                .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
                    .padding(top = paddings.calculateTopPadding(), bottom = paddings.calculateBottomPadding())
                    .then(if (formState.isLoading && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Modifier.blur(4.dp) else Modifier)
                    .padding(horizontal = 16.dp)
                    .contentDefaults(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = formState.email,
                    modifier = Modifier.fillMaxWidth().notify("passwordAuthEmailTag"),
                    textAlign = TextAlign.Center,
                    style = boldTextStyleDefaults(color = ColorTokens.textPrimary, fontSize = 14.sp)
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The error flag and the support text both come from errorMessage, so any non-null
                // message, even an empty one, marks the field as invalid, and null clears it. The
                // keyboard's verify action repeats the button's clear-focus-then-login order.
                PasswordAuthContent(
                    password = formState.password,
                    onPasswordChanged = onPasswordChanged,
                    isError = errorMessage != null,
                    supportTextMsg = errorMessage,
                    enabled = !formState.isLoading,
                    isPasswordVisible = formState.isPasswordVisible,
                    onPasswordToggle = onPasswordToggle,
                    onVerify = {
                        focusManager.clearFocus()
                        onLogin()
                    },
                    modifier = Modifier.fillMaxWidth()
                        .notify("passwordAuthPasswordInputTag")
                )
                Spacer(modifier = Modifier.height(40.dp))
                // Both flags must allow it: with isLoginEnabled true but isLoading also true the
                // button stays disabled, which stops a second login from starting while the first
                // one runs.
                PrimaryButton(
                    onItemClick = {
                        focusManager.clearFocus()
                        onLogin()
                    },
                    enabled = formState.isLoginEnabled && !formState.isLoading,
                    text = stringResource(R.string.password_auth_page_button),
                    modifier = Modifier.fillMaxWidth()
                        .notify("passwordAuthLoginButtonTag"),
                    backgroundColor = ColorTokens.buttonBackground,
                    contentColor = ColorTokens.buttonContent,
                    disabledContentColor = ColorTokens.buttonDisabledContent
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Clearing focus before raising the flag hides the keyboard so it does not cover
                // the dialog.
                TextLinkButton(
                    onItemClick = {
                        focusManager.clearFocus()
                        resetPasswordDialogState.value = true
                    },
                    text = stringResource(R.string.password_auth_page_forgot_password),
                    modifier = Modifier.notify("passwordAuthForgotPasswordTag"),
                    enabled = !formState.isLoading
                )
            }
            // Declared after the Column inside the same Box, so it is drawn above the form,
            // filling the whole screen with black at 40% alpha and centring the spinner.
            if (formState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.40f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = ColorTokens.primary
                    )
                }
            }
        }
    }
}
