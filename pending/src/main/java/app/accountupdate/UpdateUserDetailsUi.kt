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
import sdk.init.x0_2
import app.ui.shared.q4_2
import update.presentation.UpdateUserDetailsEffect
import update.presentation.UpdateUserDetailsUiState

/**
 * Takes only state and callbacks, with no view model, so every event goes back through the caller.
 */
@Composable
fun UpdateUserDetailsContent(
    uiState: UpdateUserDetailsUiState,
    snackbarHostState: SnackbarHostState,
    onFieldValueChanged: (String, String) -> Unit,
    onFieldFocusLost: (String) -> Unit,
    onAddressSelected: (String, String, String) -> Unit,
    onAddressSearchQueryChanged: (String, String) -> Unit,
    onExpandAddressField: (String) -> Unit,
    onTermsAcceptedChanged: (Boolean) -> Unit,
    onPromotionsAcceptedChanged: (Boolean) -> Unit,
    onTermsLinkClicked: () -> Unit,
    onPrivacyPolicyLinkClicked: () -> Unit,
    onSubmitClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val focusManager = LocalFocusManager.current

    Scaffold(
        modifier = q4_2.b(q4_2.d(Modifier)),
        topBar = { RegisterTopBar(onBackClicked = onBackClicked) },
        bottomBar = {
            RegisterBottomBar(
                isSubmitting = uiState.isSubmitting,
                isButtonEnabled = uiState.isButtonEnabled,
                onSubmitClicked = onSubmitClicked,
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = x0_2.f,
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
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on resume.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Captured for resolving the message resource ids carried by ShowSnackbar.
    val context = LocalContext.current
    // Remembered so the Scaffold's host and the effect collector share one instance across
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    // Handles one-off effects emitted by the view model
    LaunchedEffect(Unit) {
        viewModel.logoutCommand.collect { effect ->
            when (effect) {
                is UpdateUserDetailsEffect.NavigateToVerificationCode -> {
                    // Arguments are positional, so their order must match the parameter order of
                    // onSubmit.
                    registerActions.onSubmit(
                        effect.token,
                        effect.userPhone,
                        effect.userEmail,
                        effect.userDetailsJson,
                    )
                }

                is UpdateUserDetailsEffect.ShowSnackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so
                    // effects emitted meanwhile wait and are handled only after it goes away.
                    snackbarHostState.showSnackbar(
                        context.getString(effect.messageRes),
                        duration = SnackbarDuration.Short,
                    )
                }

                is UpdateUserDetailsEffect.ShowSnackbarMessage -> {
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

                // NavigateBack carries no data, so it is matched by equality rather than by type.
                UpdateUserDetailsEffect.NavigateBack -> {
                    registerActions.onDismiss()
                }
            }
        }
    }

    UpdateUserDetailsContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        onFieldValueChanged = viewModel::onFieldValueChanged,
        onFieldFocusLost = viewModel::onFieldFocusLost,
        onAddressSelected = viewModel::onAddressSelected,
        onAddressSearchQueryChanged = viewModel::onAddressSearchQueryChanged,
        onExpandAddressField = viewModel::onExpandAddressField,
        onTermsAcceptedChanged = viewModel::onTermsRestaurantsAcceptedChanged,
        onPromotionsAcceptedChanged = viewModel::onPromotionsAcceptedChanged,
        onTermsLinkClicked = viewModel::onTermsLinkClicked,
        onPrivacyPolicyLinkClicked = viewModel::onPrivacyPolicyLinkClicked,
        onSubmitClicked = viewModel::onSubmitClicked,
        onBackClicked = viewModel::onBackClicked,
    )
}
