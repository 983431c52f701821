/*
 * Renders a verification-code entry screen in Jetpack Compose, along with a resend link.
 * VerificationCodeScreen collects the view model's UI state and turns user actions into
 * RegistrationEvent intents passed to handleIntent. VerificationCodeContent picks the description
 * text, blocks system back while a code error is present, and lays out a Scaffold whose top bar
 * and body are built from that state and the callbacks. CodeInputField is a single-line numeric
 * field: its label shrinks on focus or input, and its error border and trailing alert icon both
 * follow isLoading. State flows down from the view model, and only focus is held locally.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.alvora.tbapp.R

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import ralvolor.regularTextStyle as fieldTextStyle
import ralvolor.clickableModifier as simpleClickable
import ralvolor.textStyle

import app.ui.testing.withTestTag as tagged

import app.auth.ui.RegistrationEvent
import app.auth.ui.VerificationCodeUiState

import app.groceries.ui.ColorTokens

import app.verification.login.VerificationCodeViewModelBase

@Composable
fun ResendCodeText(enabled: Boolean, text: String, onClick: () -> Unit, modifier: Modifier) {
    // When disabled, the caller's text is appended after a single space to the timer string, so
    // passing "45" shows the timer label followed by " 45".
    val displayText = if (enabled) {
        stringResource(R.string.page_verification_code_resend_code)
    } else {
        stringResource(R.string.page_verification_code_resend_code_timer) + " " + text
    }
    // The secondary colour marks the link as inactive while the timer runs.
    val textColor = if (enabled) ColorTokens.TextPrimary else ColorTokens.TextSecondary

    // Only clickable while resending is allowed
    val clickableMod = if (enabled) Modifier.simpleClickable { onClick() } else Modifier

    // Because padding comes after the clickable modifier, the 10dp vertical padding is part of the
    // tappable area.
    Box(
        modifier = modifier.then(clickableMod).padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = displayText,
            textAlign = TextAlign.Center,
            style = textStyle(textColor, 16.sp)
        )
    }
}

@Composable
internal fun VerificationCodeScreen(
    viewModel: VerificationCodeViewModelBase,
    username: String?,
    areWeOnEmailForgetPasswordFlow: Boolean,
    onBackClick: () -> Unit
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    VerificationCodeContent(
        uiState, username, areWeOnEmailForgetPasswordFlow,
        // The events are the ones OtpViewModel.handleIntent answers for each action: ResendCode
        // submits the code, Back sends a new one and SubmitCode reports a code not received.
        { code -> viewModel.handleIntent(RegistrationEvent.CodeChanged(code)) },
        {
            // Focus is cleared before the event is dispatched, so the code field loses focus and
            // the keyboard closes first.
            focusManager.clearFocus()
            viewModel.handleIntent(RegistrationEvent.ResendCode)
        },
        { viewModel.handleIntent(RegistrationEvent.Back) },
        { viewModel.handleIntent(RegistrationEvent.SubmitCode) },
        onBackClick
    )
}

@Composable
fun VerificationCodeContent(
    uiState: VerificationCodeUiState,
    label: String?,
    view: Boolean,
    onCodeChanged: (String) -> Unit,
    onConfirmClicked: () -> Unit,
    onResendCodeClicked: () -> Unit,
    onDidNotReceiveCodeClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    val focusManager = LocalFocusManager.current

    val scrollState = rememberScrollState()

    // In the email flow the description takes no argument; otherwise the label is formatted into
    // it, and a null label becomes an empty string.
    val notReceivedText = if (view) {
        stringResource(R.string.page_verification_code_email_description)
    } else {
        stringResource(R.string.page_verification_code_description, label ?: "")
    }

    // While codeError is non-null, system back presses are consumed by an empty handler and do
    // nothing; once the error clears, back falls through to the next handler.
    BackHandler(enabled = uiState.codeError != null) { }

    // The status and navigation bar insets are applied to the whole Scaffold, and the body
    // receives the Scaffold's inner padding so it is not drawn under the top bar.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = {
            VerificationCodeTitleContent(uiState, onBackClicked).invoke(currentComposer, 0)
        },
        containerColor = Color.White
    ) { paddingValues ->

        VerificationCodeContent(
            focusManager,
            scrollState,
            uiState,
            notReceivedText,
            onCodeChanged,
            onConfirmClicked,
            onResendCodeClicked,
            onDidNotReceiveCodeClicked
        )(paddingValues)
    }
}

@Composable
fun CodeInputField(
    code: String,
    onCodeChange: (String) -> Unit,
    isLoading: Boolean,
    errorMessage: String?,
    enabled: Boolean,
    onKeyboardDone: () -> Unit,
    modifier: Modifier,
    testTag: String?
) {
    // The focus flag is remembered across recompositions and is written only by the onFocusChanged
    // callback on the text field.
    val isFocused = remember { mutableStateOf(false) }

    // The label shrinks once the field is focused or holds text
    val strokeWidth = if (isFocused.value || code.length > 0) 10.sp else 14.sp

    Column(modifier = modifier) {
        // Every edit is passed to onCodeChange unfiltered; KeyboardType.Number only selects the
        // keyboard layout and does not reject other characters. The Done action calls
        // onKeyboardDone.
        OutlinedTextField(
            value = code,
            onValueChange = onCodeChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused.value = it.isFocused }
                .then(if (testTag != null) Modifier.tagged(testTag) else Modifier),
            enabled = enabled,
            textStyle = fieldTextStyle(ColorTokens.TextPrimary, 14.sp),
            label = { CodeInputLabel(strokeWidth) },
            trailingIcon = { CodeInputErrorIcon(isLoading) },
            isError = isLoading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onKeyboardDone() }),
            singleLine = true,
            shape = RoundedCornerShape(12),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                cursorColor = ColorTokens.Accent,
                focusedBorderColor = ColorTokens.Border,
                unfocusedBorderColor = ColorTokens.Border,
                errorBorderColor = ColorTokens.Error,
                focusedLabelColor = ColorTokens.TextSecondary,
                unfocusedLabelColor = ColorTokens.TextSecondary
            )
        )

        // The message is drawn beneath the field independently of isLoading, so the text and the
        // red border can appear separately.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                style = fieldTextStyle(ColorTokens.ErrorText, 12.sp)
            )
        }
    }
}

/** The field's label, "Enter code", in the hint colour at [fontSize]. */
@Composable
fun CodeInputLabel(fontSize: TextUnit) {
    // The font size comes from CodeInputField, which switches it between 10sp and 14sp.
    Text(
        text = stringResource(R.string.page_verification_code_enter_code_hint),
        style = fieldTextStyle(ColorTokens.hintText, fontSize)
    )
}

/** The field's trailing alert icon, shown only while [showError] is set. */
@Composable
fun CodeInputErrorIcon(showError: Boolean) {
    // When the flag is false nothing is emitted, leaving the trailing slot empty.
    if (showError) {
        Icon(
            painter = painterResource(R.drawable.ic_text_field_error_alert),
            contentDescription = "Error",
            tint = ColorTokens.errorIconTint
        )
    }
}
