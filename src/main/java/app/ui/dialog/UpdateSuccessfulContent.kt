/*
 * Renders the banner shown after a successful update, as content for UpdateBannerVisibility
 * through contentTwo, which remembers one instance per visible state; its one button hands that
 * state to UpdateSuccessfulDismissAction.
 */
package app.ui.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.update.UpdateSuccessfulDismissAction
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R

/**
 * The content shown when the app was updated successfully.
 */
internal class UpdateSuccessfulContent constructor(private val visibleState: MutableState<Boolean>) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val title = stringResource(R.string.app_update_successful_title)
        val message = stringResource(R.string.app_update_successful_message)
        val state = app.ui.status.IndicatorState.Empty
        val positiveButton = stringResource(R.string.app_update_successful_positive_button)
        // Remembered without keys because visibleState is fixed for this instance, so one action
        // object serves every recomposition.
        val onPositiveButtonClicked = remember { UpdateSuccessfulDismissAction(visibleState, 1) }

        // As with the downloading banner, no secondary button is wired.
        StatusIndicator(
            heading = title,
            caption = message,
            title = positiveButton,
            hasDetail = false,
            state = state,
            onPrimaryClick = onPositiveButtonClicked
        )
    }

}
