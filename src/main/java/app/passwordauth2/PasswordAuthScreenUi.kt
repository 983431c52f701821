/*
 * Builds the password login screen in Compose. PasswordAuthScreen reads the view model's ui state
 * and launches effect collection, which fills two local error states. It merges those with the
 * state's own error into one message and passes that to PasswordAuthContent, with callbacks that
 * turn input into AccountAction events. PasswordAuthContent lays out a back button, the field
 * drawn by AuthTextField, a forgot-password link with a confirm dialog and a login button. It
 * disables back, the field and login while state.isLoading is true.
 */
package app.passwordauth2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.features.account.models.User
import app.account.ui.AccountAction
import app.account.ui.PasswordAuthUiState
import app.login.link.BaseAuthViewModel
import androidx.fragment.app.FragmentActivity
import app.tracking.AnalyticsDispatcher
import theme.AppColors
import typography.textStyle

@Composable
fun PasswordAuthScreen(
    viewModel: BaseAuthViewModel,
    onBackClicked: () -> Unit,
    onLoginSuccess: (User) -> Unit,
) {


    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The collector runs outside composition, so the general error text is resolved here and
    // handed over as plain text.
    val generalError = stringResource(R.string.error_message_general)

    // Remembered across recompositions and, in this screen, written only by AuthEventCollector.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val passwordError = remember { mutableStateOf<Int?>(null) }
    val sheetState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on viewModel only: collection restarts only for a different view model and keeps the
    // generalError and context it started with.
    LaunchedEffect(viewModel) {
        AuthScreenEffect(
            viewModel,
            onLoginSuccess,
            coroutineScope,
            errorMessage,
            passwordError,
            generalError,
            sheetState,
            context
        )
    }

    // An error held by the ui state wins over one received as an effect
    val stateError = state.passwordErrorResId?.let { stringResource(it) }
    // Among effect errors, a passwordError resource id takes precedence over errorMessage text.
    val effectError = passwordError.value?.let { stringResource(it) } ?: errorMessage.value

    // Typing sends PasswordChanged, the visibility icon Cancel, login and keyboard Done Refresh,
    // and the dialog's confirm Reset. The top-bar back button calls onBackClicked directly.
    PasswordAuthContent(
        state = state,
        errorMessage = stateError ?: effectError,
        sheetState = sheetState,
        onPasswordChange = { viewModel.onEvent(AccountAction.PasswordChanged(it)) },
        onPasswordVisibilityClick = { viewModel.onEvent(AccountAction.Cancel) },
        onLoginClick = { viewModel.onEvent(AccountAction.Refresh) },
        onBackPress = { viewModel.onEvent(AccountAction.Reset) },
        onSheetDismiss = onBackClicked
    )
}

/**
 * The arguments reach the TextField as they stand: readOnly becomes its enabled flag and enabled
 * its isError flag. isError picks the trailing icon and whether text is shown plain or masked.
 * trailing runs on the icon click and onTrailingClick on keyboard Done. The floating label is
 * always the password string, and label is the error line below.
 */
@Composable
fun AuthTextField(
    text:String,
    onChange:(String)->Unit,
    enabled:Boolean,
    label:String?,
    readOnly:Boolean,
    isError:Boolean,
    trailing:() -> Unit,
    onTrailingClick:() -> Unit,
    modifier:Modifier
) {
    var isFocused by remember { mutableStateOf(false) }
    // The label shrinks once the field is focused or holds text
    val labelFontSize = if (!isFocused && text.isEmpty()) 14.sp else 10.sp
    Column(modifier = modifier) {
        TextField(
            value = text,
            onValueChange = onChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused },
            enabled = readOnly,
            label = { Text(stringResource(R.string.password), fontSize = labelFontSize) },
            trailingIcon = {
                IconButton(onClick = trailing) {
                    // With isError true the icon is VisibilityOff and no transformation applies,
                    // so the password is readable.
                    Icon(
                        if (isError) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = null
                    )
                }
            },
            isError = enabled,
            visualTransformation = if (isError) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onTrailingClick() }),
            singleLine = true,
            shape = RoundedCornerShape(12),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                cursorColor = AppColors.accent,
                focusedIndicatorColor = AppColors.border,
                unfocusedIndicatorColor = AppColors.border,
                errorIndicatorColor = AppColors.error
            )
        )
        // The error line is added only for a non-null label, so the column grows when an error
        // appears.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                style = textStyle(color = AppColors.error, fontSize = 12.sp)
            )
        }
    }
}

/**
 * Holds only the dialog flag and UI helpers itself; every login action leaves through a callback.
 */
@Composable
fun PasswordAuthContent(
    state: PasswordAuthUiState,
    errorMessage: String?,
    sheetState: SnackbarHostState,
    onPasswordChange: (String) -> Unit,
    onPasswordVisibilityClick: () -> Unit,
    onLoginClick: () -> Unit,
    onBackPress: () -> Unit,
    onSheetDismiss: () -> Unit
) {


    // Handed to PointerHandler so a tap on the empty area clears focus.
    val focusManager = LocalFocusManager.current
    val systemUiController = rememberSystemUiController()
    var showDialog by remember { mutableStateOf(false) }

    // The cast yields null outside a FragmentActivity, and then no screen view is reported.
    val activity = LocalContext.current as? FragmentActivity
    // Keyed on Unit, so the screen view is reported once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { activity?.let { AnalyticsDispatcher.show(it, FirebaseScreenId.B2B_FTO_PASSWORD_2FA.id) } }

    // SideEffect reruns after every successful recomposition, reapplying the white status bar.
    SideEffect { systemUiController.setStatusBarColor(Color.White) }

    // Back presses are swallowed while a request is running
    BackHandler(enabled = state.isLoading) {}

    // imePadding keeps the column above the on-screen keyboard.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .imePadding(),
        topBar = {
            IconButton(onClick = onSheetDismiss, enabled = !state.isLoading) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        snackbarHost = { SnackbarHost(sheetState) },
        containerColor = Color.White
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pointerInput(Unit, PointerHandler(focusManager))
                .padding(horizontal = 16.dp)
        ) {
            // A non-null errorMessage puts the field into its error state and shows the text below
            // it, and isPasswordVisible decides masking.
            AuthTextField(
                text = state.password,
                onChange = onPasswordChange,
                enabled = errorMessage != null,
                label = errorMessage,
                readOnly = !state.isLoading,
                isError = state.isPasswordVisible,
                trailing = onPasswordVisibilityClick,
                onTrailingClick = onLoginClick,
                modifier = Modifier.fillMaxWidth()
            )
            // Only opens the dialog; no event is sent until it is confirmed.
            TextButton(onClick = { showDialog = true }) {
                Text(stringResource(R.string.forgot_password))
            }
            Button(
                onClick = onLoginClick,
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.login))
            }
        }
    }

    // Confirm calls onBackPress and then closes. Cancel and outside taps only close. The body
    // shows state.email.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    onBackPress()
                    showDialog = false
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.forgot_password)) },
            text = { Text(state.email) },
            containerColor = Color.White
        )
    }
}
