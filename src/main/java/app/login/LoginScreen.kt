/*
 * Builds the email login screen in Compose and connects it to a login view model. LoginRoute
 * collects the view model's LoginUiState and turns each screen callback into a LoginEvent passed
 * to onEvent. LoginContent draws only from that state, plus local focus and label-size state for
 * the email field. A ConstraintLayout stacks the email field, the Continue button, a divider, the
 * Google button, an optional Facebook button and an optional guest link. While isLoading is true,
 * every control is disabled, back presses are consumed and a spinner overlay covers the screen.
 * The Google and Facebook buttons share the LoginButton styling.
 */
package app.login

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import theme.AppColors
import app.ui.buttons.PrimaryButton
import app.ui.divider.OrDivider
import app.ui.linkTextStyle
import ralvolor.noRippleClickable
import app.ui.testing.withTestTag
import app.login.coroutines.LoginBaseViewModel
import login.events.LoginEvent
import login.events.LoginUiState
import typography.textStyle
import com.alvora.tbapp.R

val FieldColor = Color(0xFF1877F2)
/**
 * A 50 percent corner radius gives a pill shape, so on a 44dp-tall LoginButton each corner has a
 * 22dp radius.
 */
val FieldShape = RoundedCornerShape(50)

@Composable
fun LoginRoute(
    viewModel: LoginBaseViewModel,
    onBackClick: () -> Unit
) {
    // collectAsState recomposes the screen each time the view model emits a new LoginUiState.
    val uiState by viewModel.uiState.collectAsState()
    // Read here so the continue callback can clear focus, which also hides the keyboard, before it
    // sends its event.
    val focusManager = LocalFocusManager.current
    LoginContent(
        uiState = uiState,
        onEmailChanged = { viewModel.onEvent(LoginEvent.EmailChanged(it)) },
        onContinueClicked = {
            focusManager.clearFocus()
            viewModel.onEvent(LoginEvent.Refresh)
        },
        onGoogleLoginClicked = { viewModel.onEvent(LoginEvent.Reset) },
        onFacebookLoginClicked = { viewModel.onEvent(LoginEvent.Continue) },
        onGuestUserClicked = { viewModel.onEvent(LoginEvent.Submit) },
        onBackClicked = onBackClick
    )
}

@Suppress("LongMethod")
@Composable
fun LoginContent(
    uiState: LoginUiState,
    onEmailChanged: (String) -> Unit,
    onContinueClicked: () -> Unit,
    onGoogleLoginClicked: () -> Unit,
    onFacebookLoginClicked: () -> Unit,
    onGuestUserClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Swallow back presses while a login request is running
    BackHandler(enabled = uiState.isLoading) {}
    // statusBarsPadding and navigationBarsPadding keep the top bar and content out of the system
    // bar areas.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            IconButton(onClick = onBackClicked, enabled = !uiState.isLoading) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        containerColor = Color.White
    ) { innerPadding ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .pointerInput(Unit, PointerHandler(focusManager))
        ) {
            // createRefs returns six references. facebookRef and guestRef are attached to a
            // composable only when their flags in uiState are true.
            val (emailRef, continueRef, dividerRef, googleRef, facebookRef, guestRef) = createRefs()
            // The elements below form a vertical chain, each linked to the previous one's bottom.
            // With 16dp margins and fillToConstraints, each is 328dp wide on a 360dp-wide layout.
            Column(
                modifier = Modifier.constrainAs(emailRef) {
                    top.linkTo(parent.top, margin = 32.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                }
            ) {
                val isEmailFocused = remember { mutableStateOf(false) }
                // The local email value tracks the raw typed text and feeds only the label size.
                // For example, unfocused and empty gives a 14sp label, while focusing the field or
                // typing a single letter gives 10sp.
                val email = remember { mutableStateOf("") }
                // The label shrinks once the field is focused or holds text
                val title = if (!isEmailFocused.value && email.value.length <= 0) 14.sp else 10.sp
                val isError = uiState.emailError != null
                // The field shows the trimmed email from uiState, so the view model's state is the
                // source of the displayed text. onValueChange passes the untrimmed input to both
                // the callback and the local state.
                TextField(
                    value = uiState.email.trim(),
                    onValueChange = {
                        onEmailChanged(it)
                        email.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { isEmailFocused.value = it.isFocused }
                        .withTestTag("loginEmailInputTag"),
                    enabled = !uiState.isLoading,
                    label = {
                        Text(
                            stringResource(R.string.page_login_email_hint),
                            style = textStyle(AppColors.TextHint, title)
                        )
                    },
                    trailingIcon = {
                        if (uiState.emailError != null) {
                            // The alert icon appears only while uiState.emailError is non-null,
                            // matching the red indicator driven by isError.
                            Icon(
                                painterResource(R.drawable.ic_text_field_error_alert),
                                contentDescription = "Error",
                                tint = AppColors.Error
                            )
                        }
                    },
                    isError = isError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { onContinueClicked() }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        cursorColor = AppColors.Cursor,
                        focusedIndicatorColor = AppColors.FieldIndicator,
                        unfocusedIndicatorColor = AppColors.FieldIndicator,
                        errorIndicatorColor = AppColors.Error
                    )
                )
                // Shows the same invalid-email string whatever value emailError holds.
                if (uiState.emailError != null) {
                    val error = stringResource(R.string.page_login_error_email_invalid)
                    val errorStyle = textStyle(AppColors.ErrorText, 12.sp)
                    Text(
                        text = error,
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                        style = errorStyle
                    )
                }
            }
            // Needs both the view model's isLoginButtonEnabled flag and no request in progress.
            // The keyboard Done action calls the same onContinueClicked callback as this button.
            PrimaryButton(
                onClick = onContinueClicked,
                enabled = uiState.isLoginButtonEnabled && uiState.isLoading.not(),
                text = stringResource(R.string.page_login_button),
                modifier = Modifier
                    .constrainAs(continueRef) {
                        top.linkTo(emailRef.bottom, margin = 24.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        width = Dimension.fillToConstraints
                    }
                    .withTestTag("loginContinueButtonTag"),
                backgroundColor = AppColors.ButtonPrimary,
                disabledBackgroundColor = AppColors.ButtonPrimaryDisabled,
                disabledTextColor = AppColors.ButtonPrimaryDisabledText
            )
            // Sits 24dp below the Continue button and separates email login from the social login
            // buttons.
            OrDivider(
                modifier = Modifier.constrainAs(dividerRef) {
                    top.linkTo(continueRef.bottom, margin = 24.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                }
            )
            // Disabled only while loading. It anchors to the divider and serves as the fallback
            // anchor for the guest link.
            GoogleLoginButton(
                onClick = onGoogleLoginClicked,
                enabled = uiState.isLoading.not(),
                modifier = Modifier
                    .constrainAs(googleRef) {
                        top.linkTo(dividerRef.bottom, margin = 24.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        width = Dimension.fillToConstraints
                    }
                    .withTestTag("loginGoogleButtonTag")
            )
            // When showFacebookButton is false, nothing is laid out for facebookRef.
            if (uiState.showFacebookButton) {
                FacebookLoginButton(
                    onClick = onFacebookLoginClicked,
                    enabled = uiState.isLoading.not(),
                    modifier = Modifier
                        .constrainAs(facebookRef) {
                            top.linkTo(googleRef.bottom, margin = 16.dp)
                            start.linkTo(parent.start, margin = 16.dp)
                            end.linkTo(parent.end, margin = 16.dp)
                            width = Dimension.fillToConstraints
                        }
                        .withTestTag("loginFacebookButtonTag")
                )
            }
            // The guest link is plain text that reacts to taps through noRippleClickable rather
            // than a button.
            if (uiState.showGuestButton) {
                val guestString = stringResource(R.string.page_login_guest_user_text)
                // padding(10.dp) comes after noRippleClickable, so the tappable area includes the
                // padding, 10dp beyond the text on every side.
                Text(
                    text = guestString,
                    modifier = Modifier
                        .constrainAs(guestRef) {
                            // The link must anchor to the bottom of a composable that is actually
                            // laid out. It uses the Facebook button when that button is shown and
                            // the Google button otherwise.
                            top.linkTo(
                                (if (uiState.showFacebookButton) facebookRef else googleRef).bottom,
                                margin = 16.dp
                            )
                            // Start and end are linked with no width rule, so the text keeps its
                            // own width and is centred horizontally.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .noRippleClickable { onGuestUserClicked() }
                        .padding(10.dp)
                        .withTestTag("loginGuestUserTextTag"),
                    style = linkTextStyle(AppColors.TextPrimary, 16.sp)
                )
            }
            // Declared last, so it draws above the other children. Below API 31
            // (Build.VERSION_CODES.S) the background is half-transparent white. From API 31 on it
            // is transparent, so only the spinner is visible.
            if (uiState.isLoading) {
                // Full-screen overlay with a progress indicator while loading
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) Color.White.copy(alpha = 0.5f) else Color.Transparent,
                            RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = AppColors.Progress)
                }
            }
        }
    }
}

/**
 * Supplies the Facebook label and icon to LoginButton and passes the other arguments through.
 */
@Composable
fun FacebookLoginButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier
) {
    LoginButton(
        onClick = onClick,
        enabled = enabled,
        text = stringResource(R.string.page_login_facebook_button),
        modifier = modifier,
        icon = { Image(painter = painterResource(R.drawable.ic_login_facebook), contentDescription = null) }
    )
}

/**
 * Same as FacebookLoginButton, but with the Google string and icon.
 */
@Composable
fun GoogleLoginButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier
) {
    LoginButton(
        onClick = onClick,
        enabled = enabled,
        text = stringResource(R.string.page_login_google_button),
        modifier = modifier,
        icon = { Image(painterResource(R.drawable.ic_login_google), contentDescription = null) }
    )
}

/**
 * Shared outlined button: a white pill with a 1dp border, 44dp tall, with width and position taken
 * from the caller's modifier.
 */
@Composable
fun LoginButton(
    onClick: () -> Unit,
    enabled: Boolean,
    text: String,
    modifier: Modifier,
    icon: @Composable () -> Unit
) {
    // When disabled, the container stays white and the content colour drops to half alpha. The
    // label dims, but the Image icon is drawn with its own colours.
    Button(
        onClick = onClick,
        modifier = modifier.height(44.dp),
        enabled = enabled,
        shape = FieldShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = AppColors.TextPrimary,
            disabledContainerColor = Color.White,
            disabledContentColor = AppColors.TextPrimary.copy(alpha = 0.5f)
        ),
        border = BorderStroke(1.dp, AppColors.ButtonBorder),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // The icon comes first and the label follows after a 16dp gap, both inside the button's
        // 16dp horizontal content padding.
        icon()
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}
