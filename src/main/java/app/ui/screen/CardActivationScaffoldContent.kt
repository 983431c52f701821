/*
 * Lays out the body of the card activation scaffold. A full-size Box clears focus when the
 * background is tapped, holds the activation form, and draws the loading overlay above the form.
 * The caller builds an instance with the current state and callbacks, then invokes it with the
 * scaffold's padding.
 */
package app.ui.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import moneycard.ActivateMoneyCardUiState

internal class CardActivationScaffoldContent(
    private val focusManager: FocusManager,
    private val uiState: ActivateMoneyCardUiState,
    private val scrollState: ScrollState,
    private val onCardNumberChanged: (String) -> Unit,
    private val onSubmitClicked: () -> Unit,
    private val onNotNowClicked: () -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Keyed on focusManager, so the same handler is kept across recompositions and is replaced
        // only if the focus manager changes.
        val pointerHandler = remember(focusManager) { ScopedPointerHandler(focusManager) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit, pointerHandler),
        ) {
            CardActivationContent(
                uiState = uiState,
                paddingValues = paddingValues,
                scrollState = scrollState,
                onCardNumberChanged = onCardNumberChanged,
                onSubmitClicked = onSubmitClicked,
                onNotNowClicked = onNotNowClicked,
            )
            // Declared after the form so that it draws on top of it. It emits nothing while
            // uiState.isLoading is false.
            LoadingIndicator(isLoading = uiState.isLoading)
        }
    }
}
