/*
 * Renders a success screen after an account update, either activation or any other state, and
 * wires it to a view model. AccountUpdateSuccessScreen collects the view model's uiState, sends an
 * Initialize intent built from its arguments, and turns one-shot effects into the onLogout and
 * onFinish callbacks. AccountUpdateSuccessContent takes no view model. It picks the title,
 * illustration, optional action text and button label from uiState.state. Its button sends a
 * Continue intent, and the view model answers through the same effects flow.
 */
package ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.ui.TintedButton
import activationsuccess.SuccessEffect
import activationsuccess.SuccessIntent
import activationsuccess.AccountUpdateSuccessUiState
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import features.activation.success.SuccessViewModelBase
import app.groceries.ui.ColorTokens
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

/**
 * Shows the success screen for [state]. The view model is initialized with [state] and [source];
 * its effects are forwarded to [onLogout] and [onFinish].
 */
@Composable
fun AccountUpdateSuccessScreen(
    viewModel: SuccessViewModelBase,
    state: AccountUpdateState,
    source: String?,
    onLogout: () -> Unit,
    onFinish: (resultCode: Int) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates reach the UI only while the screen is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on state and source, so Initialize is sent on first composition and sent again
    // whenever either argument changes.
    LaunchedEffect(state, source) {
        viewModel.handleIntent(SuccessIntent.Initialize(state = state, source = source))
    }

    // Keyed on Unit, so one collector starts with the composable and is cancelled when it leaves
    // composition. Dismiss maps to onLogout, and FinishWithResult passes its resultCode straight
    // to onFinish. The callbacks invoked are the ones captured when the collector started.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is SuccessEffect.Dismiss -> onLogout()
                is SuccessEffect.FinishWithResult -> onFinish(effect.resultCode)
            }
        }
    }

    // The content reads only uiState. The variant shown therefore follows the view model's state,
    // not the state argument directly.
    AccountUpdateSuccessContent(
        uiState = uiState,
        onButtonClicked = { viewModel.handleIntent(SuccessIntent.Continue) },
    )
}

/**
 * Stateless layout. Every branch keys on uiState.state: ACTIVATION is the only named case, and
 * every other state falls through to the deleted-account resources.
 */
@Composable
fun AccountUpdateSuccessContent(
    uiState: AccountUpdateSuccessUiState,
    onButtonClicked: () -> Unit,
) {
    val backgroundColor = Color.White
    val contentColor = ColorTokens.textPrimary

    // The background is applied before the bar paddings, so white fills behind the status and
    // navigation bars while the content stays inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // SpaceBetween together with the weighted middle column pushes the button column to the
        // bottom edge.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            // weight(1f) gives this column all the height left after the top spacer and the button
            // column. Center then places the message block in the middle of that space.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // For example, ACTIVATION shows the activation title, and any other state value
                // shows the deleted-account title.
                val titleRes = when (uiState.state) {
                    com.alvora.tbapp.features.activation.success.models.AccountUpdateState.ACTIVATION ->
                        R.string.page_activation_success_toolbar_title
                    else -> R.string.page_deleted_account_toolbar_title
                }
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("accountUpdateSuccessHeadingTag"),
                    style = boldTextStyleDefaults(
                        3,
                        8,
                        fontSize = 24.sp,
                        color = contentColor,
                    ),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The subtitle is the same activation subtitle string for every state, unlike the
                // title, image and button.
                Text(
                    text = stringResource(R.string.page_activation_success_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    style = regularTextStyle(
                        3,
                        24,
                        fontSize = 16.sp,
                        color = contentColor,
                    ),
                )
                Spacer(modifier = Modifier.height(32.dp))
                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(
                        when (uiState.state) {
                            com.alvora.tbapp.features.activation.success.models.AccountUpdateState.ACTIVATION ->
                                R.drawable.illustration_account_update
                            else -> R.drawable.illustration_account_deleted
                        },
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(modifier = Modifier.height(32.dp))

                // The extra action text appears only for ACTIVATION. For other states, the 32dp
                // spacer is the last item in the weighted column.
                if (uiState.state == com.alvora.tbapp.features.activation.success.models.AccountUpdateState.ACTIVATION) {
                    Text(
                        text = stringResource(R.string.page_activation_success_action_text),
                        modifier = Modifier.fillMaxWidth(),
                        style = boldTextStyleDefaults(
                            3,
                            8,
                            fontSize = 16.sp,
                            color = contentColor,
                        ),
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Same split as the title: ACTIVATION gets its own submission label, and every
                // other state gets the delete-success label.
                val buttonTextRes = when (uiState.state) {
                    com.alvora.tbapp.features.activation.success.models.AccountUpdateState.ACTIVATION ->
                        R.string.page_activation_success_submission_text
                    else -> R.string.page_activation_delete_success_submission_text
                }
                // The button is always enabled, so each tap sends another Continue intent. It uses
                // the white background as its container and the accent color for its label.
                TintedButton(
                    enabled = true,
                    text = stringResource(buttonTextRes),
                    onClick = onButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("accountUpdateSuccessButtonTag"),
                    containerColor = backgroundColor,
                    contentColor = ColorTokens.accent,
                    disabledContentColor = backgroundColor,
                )
                // Keeps a 16dp gap between the button and the bottom edge, which already sits
                // above the navigation bar padding.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
