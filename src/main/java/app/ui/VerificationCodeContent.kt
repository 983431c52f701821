/*
 * Lays out a verification-code screen as a centered, scrolling column: username, description, code
 * field, confirm button, resend line and a not-received link. Every shown value comes from the
 * uiState and description given at construction, and each user action goes to one of four
 * callbacks. While uiState.isLoading is true, the column is blurred on Android 12 and later or
 * dimmed below that. Input and confirm are disabled, and a centered spinner is drawn on top.
 */
package app.ui

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.S
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ui.VerificationCodeUiState
import app.calendar.ui.ConfirmButton
import app.calendar.ui.LabelButton
import theme.AppColors
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R

/**
 * Because it implements a composable function type taking PaddingValues, an instance can be passed
 * wherever such a content lambda is expected; only the top and bottom padding are used.
 */
internal class VerificationCodeContent(
    private val focusRequester: FocusManager,
    private val scrollState: ScrollState,
    private val uiState: VerificationCodeUiState,
    private val description: String,
    private val onCodeChanged: (String) -> Unit,
    private val onConfirm: () -> Unit,
    private val onResend: () -> Unit,
    private val onNotReceived: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Silences the magic-number lint rule for the literal dp, sp and alpha values below.
     */
    @Suppress("MagicNumber")
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Remembered with the focus manager as its key, so the same handler survives
        // recompositions and is rebuilt only when a different manager is passed.
        val onPointerInput =
            remember(this.focusRequester) { CodeInputPointerHandler(this.focusRequester) }

        // The outer box takes pointer input over the whole screen, not just the column; the Unit
        // key keeps the input block from restarting on recomposition.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .pointerInput(Unit, onPointerInput),
        ) {
            // The top and bottom insets are applied before verticalScroll, so they stay outside
            // the scrolling area while the content scrolls inside them.
            val rootModifier =
                Modifier
                    .fillMaxSize()
                    .testTag("verificationCodeRootTag")
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding(),
                    ).verticalScroll(scrollState)

            // Blur is requested only while loading on API 31 and later, where Modifier.blur has a
            // visible effect; otherwise the empty Modifier leaves the column unchanged.
            val blurModifier =
                when {
                    uiState.isLoading && SDK_INT >= S -> Modifier.blur(8.dp)
                    else -> Modifier
                }

            // Horizontal padding comes last in the chain, so the 16dp margin sits inside the
            // scrolled, blurred content.
            Column(
                horizontalAlignment = CenterHorizontally,
                verticalArrangement = Top,
                modifier =
                    rootModifier
                        .then(blurModifier)
                        .padding(horizontal = 16.dp),
            ) {
                // The gaps are 32dp above the name, 8dp before the description, 32dp on each side
                // of the code field, then 16dp and 8dp between the lower controls.
                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = uiState.username,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("verificationCodeUsernameTag"),
                    textAlign = TextAlign.Center,
                    style = ColorTokens.bold(color = AppColors.textPrimary, fontSize = 14.sp),
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = description,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("verificationCodeDescriptionTag"),
                    textAlign = TextAlign.Center,
                    style = ColorTokens.regular(color = AppColors.textPrimary, fontSize = 14.sp),
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Editing is disabled while loading, and the keyboard's Done action calls the same
                // onConfirm as the button.
                CodeInputField(
                    code = uiState.code,
                    onCodeChange = onCodeChanged,
                    isLoading = uiState.codeError != null,
                    errorMessage = uiState.codeError,
                    enabled = !uiState.isLoading,
                    onKeyboardDone = onConfirm,
                    modifier = Modifier.fillMaxWidth(),
                    testTag = "verificationCodeInputTag",
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Enabled only when uiState allows confirming and nothing is loading; for example,
                // isConfirmButtonEnabled true with isLoading true still gives a disabled button.
                ConfirmButton(
                    onButtonClicked = onConfirm,
                    enabled = uiState.isConfirmButtonEnabled && !uiState.isLoading,
                    text = AnnotatedString(stringResource(R.string.page_verification_code_confirm_button)),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("verificationCodeConfirmButtonTag"),
                    selected = false,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The enabled flag and the countdown text both come straight from uiState; a tap
                // calls onResend.
                ResendCodeText(
                    enabled = uiState.isResendEnabled,
                    text = uiState.resendCountdownText,
                    onClick = onResend,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("verificationCodeResendTextTag"),
                )

                Spacer(modifier = Modifier.height(8.dp))

                // No enabled flag is passed, so this link's state does not follow isLoading here;
                // a tap calls onNotReceived.
                LabelButton(
                    onClick = onNotReceived,
                    text = stringResource(R.string.page_verification_code_code_have_not_received),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("verificationCodeNotReceivedTextTag"),
                    textColor = AppColors.textPrimary,
                )
            }

            // Drawn after the column inside the same box, so it covers it; on Android 12 and later
            // the background is transparent because the blur already marks loading.
            if (uiState.isLoading) {
                // Below Android 12 there is no blur, so the content is dimmed instead.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(
                                color = if (SDK_INT < S) Color.Black.copy(alpha = 0.5f) else Color.Transparent,
                                shape = RectangleShape,
                            ),
                ) {
                    // Centered by the overlay's content alignment and drawn in the app's progress
                    // color.
                    CircularProgressIndicator(color = AppColors.Progress)
                }
            }
        }
    }
}
