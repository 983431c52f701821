/*
 * Renders the account-deletion sheet and connects it to a view model. DeleteAccountRoute collects
 * the view model's uiState and passes it to DeleteAccountScreen, turning each user action into a
 * ScreenEvent sent through handleIntent. DeleteAccountScreen draws a title, the scrolling
 * BulletList built from BulletItem rows and a submit button, and overlays ErrorDialog whenever the
 * state asks for it. Loading and error visibility come entirely from DeleteAccountUiState; the
 * screen itself keeps only its scroll position.
 */
package ui.deleteaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.ScreenEvent
import app.ui.buttons.PrimaryButton
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import app.navigation.DeleteAccountUiState
import app.ui.testing.withTestTag
import deleteaccount.BaseViewModel
import com.alvora.tbapp.R

// ── Bullet list ──────────────────────────────────────────────────────────────
@Composable
fun BulletItem(text: String) {
    // Prefixes the entry with a bullet character and a space, and fills the width so wrapped lines
    // stay inside the padded column.
    Text(
        text = "\u2022 $text",
        style = regularTextStyle(ColorTokens.primaryText, 14.sp),
        modifier = Modifier.fillMaxWidth(),
    )
}

// ── Screen composable ────────────────────────────────────────────────────────
@Composable
fun DeleteAccountScreen(
    uiState: DeleteAccountUiState,
    onContinueClicked: () -> Unit,
    onErrorDialogDismiss: () -> Unit,
    onErrorDialogPositiveClick: () -> Unit,
    onErrorDialogNegativeClick: () -> Unit,
) {
    // Remembered so the bullet list keeps its scroll offset across the recompositions that uiState
    // changes cause.
    val scrollState = rememberScrollState()
    // White sheet with only the top corners rounded; navigationBarsPadding keeps the button clear
    // of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .navigationBarsPadding(),
    ) {
        // Title
        Text(
            text = stringResource(R.string.page_delete_account_toolbar_title),
            style = boldTextStyle(ColorTokens.primaryText, 18.sp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            textAlign = TextAlign.Start,
        )
        // The next column uses weight(1f) to take the height left over after the title and button,
        // so only the bullets scroll while the button stays in view.
        Spacer(modifier = Modifier.height(16.dp))

        // Bullet list
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp),
        ) {
            BulletList()
        }
        // The button below is disabled and shows its progress state while uiState.isLoading is
        // true, so a second submission cannot start during the first; its test tag lets UI tests
        // find it.
        Spacer(modifier = Modifier.height(16.dp))

        // CTA button
        PrimaryButton(
            enabled = !uiState.isLoading,
            isLoading = uiState.isLoading,
            text = stringResource(R.string.page_delete_account_submission_text),
            onClick = onContinueClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .withTestTag("deleteAccountSubmitButtonTag"),
            backgroundColor = ColorTokens.buttonBackground,
            contentColor = ColorTokens.buttonText,
        )
    }

    // Drawn after the sheet so it appears on top, and shown for as long as showErrorDialog is true
    // because ErrorDialog does not hide itself.
    if (uiState.showErrorDialog) {
        ErrorDialog(
            onDismiss = onErrorDialogDismiss,
            onPositiveClick = onErrorDialogPositiveClick,
            onNegativeClick = onErrorDialogNegativeClick,
        )
    }
}

@Composable
fun ErrorDialog(
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    // RoundedCornerShape(16) takes a percentage, so each corner rounds by 16% of the shorter side;
    // confirm calls onPositiveClick and dismiss calls onNegativeClick.
    AlertDialog(
        // Dismiss requests are ignored; the dialog closes only through its buttons
        onDismissRequest = {},
        shape = RoundedCornerShape(16),
        confirmButton = {
            TextButton(onClick = onPositiveClick) {
                Text(
                    text = stringResource(R.string.page_delete_account_error_dialog_positive_text),
                    style = boldTextStyle(ColorTokens.primaryText, 14.sp),
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onNegativeClick) {
                Text(
                    text = stringResource(R.string.page_delete_account_error_dialog_negative_text),
                    style = regularTextStyle(ColorTokens.primaryText, 14.sp),
                )
            }
        },
        title = {
            Text(text = stringResource(R.string.page_delete_account_error_dialog_title))
        },
        text = {
            Text(text = stringResource(R.string.page_delete_account_error_dialog_text))
        },
        containerColor = Color.White,
    )
}

// ── Bullets composable ────────────────────────────────────────────────────────
@Composable
fun BulletList() {
    // Four fixed resource strings, looked up on each composition so they follow the current
    // locale.
    val bullets = listOf(
        stringResource(R.string.delete_account_bullet_1),
        stringResource(R.string.delete_account_bullet_2),
        stringResource(R.string.delete_account_bullet_3),
        stringResource(R.string.delete_account_bullet_4),
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        // A 12dp spacer follows every bullet, the last included, so together with the 16dp spacer
        // after the scrolling column the last bullet sits 28dp above the button.
        bullets.forEach { bullet ->
            BulletItem(bullet)
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

// ── Route ────────────────────────────────────────────────────────────────────
@Composable
fun DeleteAccountRoute(viewModel: BaseViewModel) {
    // Collection runs only while the lifecycle is at least STARTED, and each new state recomposes
    // the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Each callback sends one event: continue sends ScreenEventOpen, dismiss ScreenEventClose, the
    // dialog's positive button ScreenEventRefresh and its negative button ScreenEventDismiss.
    DeleteAccountScreen(
        uiState = uiState,
        onContinueClicked = { viewModel.handleIntent(ScreenEvent.ScreenEventOpen) },
        onErrorDialogDismiss = { viewModel.handleIntent(ScreenEvent.ScreenEventClose) },
        onErrorDialogPositiveClick = { viewModel.handleIntent(ScreenEvent.ScreenEventRefresh) },
        onErrorDialogNegativeClick = { viewModel.handleIntent(ScreenEvent.ScreenEventDismiss) },
    )
}
