/*
 * Builds the card activation screen from the route down to the content column. The route collects
 * the view model's state and turns each UI callback into a MoneyCardAction intent. The form wraps
 * everything in a white Scaffold with a top bar, and the content column shows the card number
 * field, the submit button and an optional add-later section. The loading flag drives several
 * pieces at once: it swallows system back, disables input, blurs or dims the form, and shows a
 * spinner overlay. Apart from scroll position and focus, every piece of screen state flows down
 * from uiState.
 */
package app.ui.screen

import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alvora.tbapp.R
import buttons.ConfirmButton
import androidx.compose.ui.text.AnnotatedString
import app.calendar.ui.LabelButton
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import moneycard.MoneyCardAction
import app.groceries.ui.ColorTokens
import moneycard.ActivateMoneyCardUiState
import app.moneycard.activation.ActivateMoneyCardBaseViewModel

@Composable
fun CardActivationRoute(viewModel: ActivateMoneyCardBaseViewModel, onBackClick: () -> Unit) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so state
    // emitted while the screen is in the background is not collected until it returns.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // Submitting clears focus first, so the text field loses focus before Retry is dispatched. The
    // field reports digit-only strings, which are sent as CardNumberChanged, and the not-now
    // button dispatches ResetState.
    CardActivationForm(
        uiState = state,
        onCardNumberChanged = { viewModel.handleIntent(MoneyCardAction.CardNumberChanged(it)) },
        onSubmitClicked = {
            focusManager.clearFocus()
            viewModel.handleIntent(MoneyCardAction.Retry)
        },
        onNotNowClicked = { viewModel.handleIntent(MoneyCardAction.ResetState) },
        onBackClicked = onBackClick,
    )
}

@Composable
fun CardActivationForm(
    uiState: ActivateMoneyCardUiState,
    onCardNumberChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
    onNotNowClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Remembered at this level and passed down to the content column's verticalScroll, so the
    // scroll position is owned by the form.
    val scrollState = rememberScrollState()
    // Blocks back navigation while loading
    BackHandler(enabled = uiState.isLoading, onBack = {})
    // The empty BackHandler only intercepts system back presses. The top bar's back action goes
    // straight to onBackClicked, and when not loading, system back reaches the handlers outside
    // this screen.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = { ActivateMoneyCardTopBar(uiState = uiState, onBackClicked = onBackClicked) },
        containerColor = Color.White,
    ) { paddingValues ->
        CardActivationScaffoldContent(
            focusManager,
            uiState,
            scrollState,
            onCardNumberChanged,
            onSubmitClicked,
            onNotNowClicked,
        )(paddingValues)
    }
}

@Composable
fun LoadingIndicator(isLoading: Boolean) {
    if (isLoading) {
        // Below API 31 the form cannot be blurred, so a half-transparent white layer dims it
        // instead. From API 31 the form is blurred in CardActivationContent and this layer stays
        // transparent, leaving only the centered spinner.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) Color.White.copy(alpha = 0.5f) else Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = ColorTokens.progressIndicator)
        }
    }
}

@Composable
fun CardActivationContent(
    uiState: ActivateMoneyCardUiState,
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    onCardNumberChanged: (String) -> Unit,
    onSubmitClicked: () -> Unit,
    onNotNowClicked: () -> Unit,
) {
    val isLoading = uiState.isLoading
    // Only the top and bottom scaffold padding are applied, and the fixed 16dp horizontal padding
    // is added after the blur. The blur uses 8dp while loading and is skipped on older API levels.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
            .verticalScroll(scrollState)
            // Blur is only supported from API 31
            .then(if (isLoading && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Modifier.blur(8.dp) else Modifier)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        val subheaderText = stringResource(R.string.page_activate_money_card_sub_header)
        Text(text = subheaderText, modifier = Modifier.fillMaxWidth(1.0f), textAlign = TextAlign.Center, style = boldTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp))
        Spacer(modifier = Modifier.height(32.dp))
        // Disabled while loading. Pressing Done on the keyboard calls the same submit callback as
        // the button.
        CardNumberField(
            cardNumber = uiState.cardNumber,
            onCardNumberChange = onCardNumberChanged,
            enabled = !isLoading,
            onDone = onSubmitClicked,
            modifier = Modifier.fillMaxWidth(1.0f,
            ),
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Enabled only when the state allows submission and nothing is loading. The button's own
        // loading flag stays false because LoadingIndicator draws the spinner over the whole
        // screen.
        ConfirmButton(onClick = onSubmitClicked, enabled = uiState.isSubmitButtonEnabled && !isLoading, text = AnnotatedString(stringResource(R.string.page_activate_money_card_submission_button_text)), modifier = Modifier.fillMaxWidth(1.0f), isLoading = false)
        if (uiState.showNotNowButton) AddLaterButton(onNotNowClicked = onNotNowClicked)
    }
}

/**
 * Emits a spacer, a label button, a spacer and the disclaimer directly into the caller's layout,
 * with no container of its own. Inside CardActivationContent's Column they therefore stack
 * vertically below the submit button.
 */
@Composable
fun AddLaterButton(onNotNowClicked: () -> Unit) {
    Spacer(modifier = Modifier.height(16.dp))
    LabelButton(onClick = onNotNowClicked, text = stringResource(R.string.page_activate_money_card_add_later), modifier = Modifier.fillMaxWidth(1.0f), textColor = ColorTokens.textPrimary)
    Spacer(modifier = Modifier.height(8.dp))
    val disclaimer = stringResource(R.string.page_activate_money_card_add_later_disclaimer)
    Text(text = disclaimer, modifier = Modifier.fillMaxWidth(1.0f), textAlign = TextAlign.Center, style = regularTextStyle(color = ColorTokens.textSecondary, fontSize = 14.sp))
}
