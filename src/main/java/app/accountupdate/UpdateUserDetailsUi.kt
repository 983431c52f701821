/*
 * Renders the account-details update form and connects it to a view model. UpdateUserDetailsScreen
 * collects the view model's state and passes it to UpdateUserDetailsContent, which builds the
 * Scaffold with top bar, submit bar, snackbar host and form body. User input travels up as
 * callbacks that the screen turns into events for viewModel.onAction. One-off effects come back
 * through uiEventsFlow and become snackbars or RegisterActions calls. One SnackbarHostState,
 * created in the screen, is shared by the effect collector and the Scaffold's host.
 */
package app.accountupdate

import activation.update.UpdateUserDetailsBaseViewModel
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import update.presentation.UpdateUserDetailsEvent
import update.presentation.UpdateUserDetailsEffect
import update.presentation.UpdateUserDetailsUiState

/**
 * Holds no state of its own: everything shown comes from uiState, and every interaction leaves
 * through a callback, so the same layout can be driven by any caller.
 */
@Composable
fun UpdateUserDetailsContent(
    uiState: UpdateUserDetailsUiState,
    snackbarHostState: SnackbarHostState,
    onFieldValueChanged: (String, String) -> Unit,
    onFieldFocusLost: (String) -> Unit,
    onAddressSelected: (String, String, String) -> Unit,
    onAddressSearchQueryChanged: (String, String) -> Unit,
    onExpandAddressField: (String?) -> Unit,
    onTermsAcceptedChanged: (Boolean) -> Unit,
    onPromotionsAcceptedChanged: (Boolean) -> Unit,
    onTermsLinkClicked: () -> Unit,
    onPrivacyPolicyLinkClicked: () -> Unit,
    onSubmitClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Read at this level and handed to the form body, so the body can move or clear focus without
    // looking it up itself.
    val focusManager = LocalFocusManager.current

    // Pads for the status and navigation bars. The transparent container lets whatever is drawn
    // behind this composable show through. The submit button is enabled only while isTermsAccepted
    // is true, and it reflects isLoading as its submitting state.
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = { RegisterTopBar(onBackClicked = onBackClicked) },
        bottomBar = {
            RegisterBottomBar(
                isSubmitting = uiState.isLoading,
                isButtonEnabled = uiState.isTermsAccepted,
                onSubmitClicked = onSubmitClicked,
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = Color.Transparent,
    ) { paddingValues ->
        RegisterScreenContent(
            focusManager = focusManager,
            paddingValues = paddingValues,
            uiState = uiState,
            onFieldValueChanged = onFieldValueChanged,
            onFieldFocusLost = onFieldFocusLost,
            onAddressSelected = onAddressSelected,
            onAddressSearchQueryChanged = onAddressSearchQueryChanged,
            onExpandAddressField = onExpandAddressField,
            onTermsAcceptedChanged = onTermsAcceptedChanged,
            onPromotionsAcceptedChanged = onPromotionsAcceptedChanged,
            onTermsLinkClicked = onTermsLinkClicked,
            onPrivacyPolicyLinkClicked = onPrivacyPolicyLinkClicked,
        )
    }
}

@Composable
fun UpdateUserDetailsScreen(
    viewModel: UpdateUserDetailsBaseViewModel,
    registerActions: RegisterActions,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers
    // recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // remember keeps the same host across recompositions, so snackbars requested by the effect
    // collector appear in the Scaffold's host.
    val snackbarHostState = remember { SnackbarHostState() }

    // Handles one-off effects emitted by the view model
    LaunchedEffect(Unit) {
        // The Unit key starts this collector once when the screen enters composition and cancels
        // it when the screen leaves. Effects are handled one at a time, and showSnackbar suspends
        // until its snackbar is dismissed or times out, so an effect emitted while a snackbar is
        // showing waits for it.
        viewModel.uiEventsFlow.collect { effect ->
            when (effect) {
                is UpdateUserDetailsEffect.NavigateToVerificationCode -> {
                    // Passes token, phone, email and the details JSON in that order.
                    registerActions.onSubmit(
                        effect.token,
                        effect.userPhone,
                        effect.userEmail,
                        effect.userDetailsJson,
                    )
                }

                is UpdateUserDetailsEffect.ShowSnackbar -> {
                    // The effect carries a string resource id, which is resolved through the
                    // current context before display.
                    snackbarHostState.showSnackbar(
                        context.getString(effect.messageRes),
                        duration = SnackbarDuration.Short,
                    )
                }

                is UpdateUserDetailsEffect.ShowSnackbarMessage -> {
                    // This variant already carries display text, so no resource lookup is needed.
                    snackbarHostState.showSnackbar(
                        effect.message,
                        duration = SnackbarDuration.Short,
                    )
                }

                is UpdateUserDetailsEffect.OpenTermsWebView -> {
                    registerActions.onFieldChanged(effect.url)
                }

                is UpdateUserDetailsEffect.OpenPrivacyPolicyWebView -> {
                    registerActions.onValueChanged(effect.url)
                }

                // Matched by equality rather than `is`, so NavigateBack is a single object with no
                // payload.
                UpdateUserDetailsEffect.NavigateBack -> {
                    registerActions.onDismiss()
                }
            }
        }
    }

    // Each UI callback is wrapped as a view-model event. Field-value and address-selection
    // callbacks are built from the view model by FieldValueCallback and AddressChangeCallback.
    UpdateUserDetailsContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        onFieldValueChanged = FieldValueCallback(viewModel),
        onFieldFocusLost = { viewModel.onAction(UpdateUserDetailsEvent.ValidateField(it)) },
        onAddressSelected = AddressChangeCallback(viewModel),
        onAddressSearchQueryChanged = { n, q -> viewModel.onAction(UpdateUserDetailsEvent.AddressSearchQueryChanged(n, q)) },
        onExpandAddressField = { viewModel.onAction(UpdateUserDetailsEvent.ExpandAddressField(it)) },
        onTermsAcceptedChanged = { viewModel.onAction(UpdateUserDetailsEvent.TermsAcceptedChanged(it)) },
        onPromotionsAcceptedChanged = { viewModel.onAction(UpdateUserDetailsEvent.PromotionsAcceptedChanged(it)) },
        onTermsLinkClicked = { viewModel.onAction(UpdateUserDetailsEvent.Back) },
        onPrivacyPolicyLinkClicked = { viewModel.onAction(UpdateUserDetailsEvent.Dismiss) },
        onSubmitClicked = { viewModel.onAction(UpdateUserDetailsEvent.Continue) },
        onBackClicked = { viewModel.onAction(UpdateUserDetailsEvent.Submit) },
    )
}
