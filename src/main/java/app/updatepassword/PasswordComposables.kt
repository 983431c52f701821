/*
 * Builds the update-password screen in Jetpack Compose. PasswordScreen collects
 * UpdatePasswordUiState from a BaseUpdatePasswordViewModel and turns each user action into a
 * UiEvent passed to handleIntent. PasswordContent draws that state without holding any of its own,
 * reporting every action through callbacks. It lays out two PasswordField instances and a submit
 * button, all disabled while isLoading is true. Each field keeps only its focus flag locally,
 * while text, visibility and errors come from the state, so typed text appears only once the view
 * model emits a new state.
 */
package app.updatepassword

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.password2.UpdatePasswordUiState
import password.update.viewmodel.BaseUpdatePasswordViewModel
import app.password2.UiEvent
import theme.AppColors
import typography.appTextStyle

/**
 * Draws one password input with its error lines below it. The caller owns the text, the visibility
 * flag and the errors; this function reports edits, toggle taps, focus loss and keyboard actions
 * back through the given callbacks.
 */
@Composable
fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isError: Boolean,
    errorMessageResIds: List<Int>,
    isEnabled: Boolean,
    isPasswordVisible: Boolean,
    onToggleVisibility: () -> Unit,
    onFocusLost: () -> Unit,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    modifier: Modifier
) {
    // Local focus flag, kept across recompositions; it sets the label size and is the baseline for
    // spotting a focused-to-unfocused change.
    var isFocused by remember { mutableStateOf(false) }
    // The label shrinks once the field is focused or holds text
    val fontSize = if (isFocused || value.isNotEmpty()) 10.sp else 14.sp

    Column(modifier = modifier) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    val wasFocused = isFocused
                    // The old value is read before this assignment, so the check below can compare
                    // the previous and current focus.
                    isFocused = focusState.isFocused
                    // onFocusChanged also reports the starting unfocused state when the field
                    // first appears. Requiring wasFocused means onFocusLost fires only when the
                    // user actually leaves a field they were in.
                    if (wasFocused && !focusState.isFocused) {
                        onFocusLost()
                    }
                },
            enabled = isEnabled,
            textStyle = appTextStyle(color = AppColors.textPrimary, fontSize = 14.sp),
            label = { Text(text = label, fontSize = fontSize) },
            placeholder = null,
            trailingIcon = {
                IconButton(onClick = onToggleVisibility) {
                    // While the text is shown the icon offers VisibilityOff, and while it is
                    // masked it offers Visibility, so the icon shows the state a tap would switch
                    // to.
                    Icon(
                        imageVector = if (isPasswordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = null
                    )
                }
            },
            isError = isError,
            visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onDone = { onImeAction() },
                onNext = { onImeAction() }
            ),
            singleLine = true,
            shape = RoundedCornerShape(12),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                cursorColor = AppColors.primary,
                focusedBorderColor = AppColors.border,
                unfocusedBorderColor = AppColors.border,
                errorBorderColor = AppColors.error,
                focusedLabelColor = AppColors.textSecondary,
                unfocusedLabelColor = AppColors.textSecondary
            )
        )
        // Adds one red line per string resource id in order; an empty list adds nothing. isError
        // is passed in separately, so the caller keeps the two in step.
        errorMessageResIds.forEach { resId ->
            Text(
                text = stringResource(resId),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                style = appTextStyle(color = AppColors.error, fontSize = 12.sp)
            )
        }
    }
}

@Composable
fun PasswordScreen(
    viewModel: BaseUpdatePasswordViewModel,
    onBackClick: () -> Unit
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new state
    // recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    // Sends each callback to the view model as a UiEvent, except back navigation, which goes
    // straight to the caller.
    PasswordContent(
        uiState = uiState,
        onPasswordChanged = { viewModel.handleIntent(UiEvent.PasswordChanged(it)) },
        onConfirmPasswordChanged = { viewModel.handleIntent(UiEvent.ConfirmPasswordChanged(it)) },
        onTogglePasswordVisibility = { viewModel.handleIntent(UiEvent.Dismiss) },
        onToggleConfirmPasswordVisibility = { viewModel.handleIntent(UiEvent.Retry) },
        onPasswordFocusLost = { viewModel.handleIntent(UiEvent.Clear) },
        onConfirmPasswordFocusLost = { viewModel.handleIntent(UiEvent.Cancel) },
        onSubmitClicked = {
            focusManager.clearFocus()
            viewModel.handleIntent(UiEvent.Submit)
        },
        onBackClicked = onBackClick
    )
}

@Composable
fun PasswordContent(
    uiState: UpdatePasswordUiState,
    onPasswordChanged: (String) -> Unit,
    onConfirmPasswordChanged: (String) -> Unit,
    onTogglePasswordVisibility: () -> Unit,
    onToggleConfirmPasswordVisibility: () -> Unit,
    onPasswordFocusLost: () -> Unit,
    onConfirmPasswordFocusLost: () -> Unit,
    onSubmitClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    // This is the same focus manager PasswordScreen reads; here it moves focus between the fields
    // and is handed to the tap handler.
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()

    // Swallows back presses while a request is running
    BackHandler(enabled = uiState.isLoading, onBack = {})

    Scaffold(
        modifier = Modifier.systemBarsPadding().imePadding(),
        topBar = {
            IconButton(onClick = onBackClicked, enabled = !uiState.isLoading) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        containerColor = Color.White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .pointerInput(Unit, PasswordPointerHandler(focusManager))
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp)
        ) {
            // The first field shows every error in passwordErrors. Its Next key moves focus down
            // to the confirm field.
            PasswordField(
                value = uiState.password,
                onValueChange = onPasswordChanged,
                label = "Password",
                isError = uiState.passwordErrors.isNotEmpty(),
                errorMessageResIds = uiState.passwordErrors,
                isEnabled = !uiState.isLoading,
                isPasswordVisible = uiState.isPasswordVisible,
                onToggleVisibility = onTogglePasswordVisibility,
                onFocusLost = onPasswordFocusLost,
                imeAction = ImeAction.Next,
                onImeAction = { focusManager.moveFocus(FocusDirection.Down) },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // confirmPasswordError is a single nullable resource id. listOfNotNull turns it into
            // zero or one error line, and a null value also turns off the error border.
            PasswordField(
                value = uiState.confirmPassword,
                onValueChange = onConfirmPasswordChanged,
                label = "Confirm password",
                isError = uiState.confirmPasswordError != null,
                errorMessageResIds = listOfNotNull(uiState.confirmPasswordError),
                isEnabled = !uiState.isLoading,
                isPasswordVisible = uiState.isConfirmPasswordVisible,
                onToggleVisibility = onToggleConfirmPasswordVisibility,
                onFocusLost = onConfirmPasswordFocusLost,
                imeAction = ImeAction.Done,
                onImeAction = onSubmitClicked,
                modifier = Modifier.fillMaxWidth()
            )
            // Disabled while loading, so a second Submit cannot be sent while the first request is
            // still running.
            Button(
                onClick = onSubmitClicked,
                enabled = !uiState.isLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
            ) {
                Text("Update password")
            }
        }
    }
}
