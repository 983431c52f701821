/*
 * Renders the banner shown while an update downloads, as content for UpdateBannerVisibility
 * through contentOne, which remembers one instance per visible state. The single button writes
 * false to that shared state, so the enclosing AnimatedVisibility slides the banner out upward.
 */
package app.ui.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R

/**
 * The content shown when the app update download has been started.
 */
internal class UpdateDownloadingContent constructor(private val visibleState: MutableState<Boolean>) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val title = stringResource(R.string.app_update_downloading_title)
        val message = stringResource(R.string.app_update_downloading_message)
        val state = app.ui.status.IndicatorState.Indeterminate()
        val positiveButton = stringResource(R.string.app_update_downloading_positive_button)
        // Hides the status; remembered once.
        val onPositiveButtonClicked: () -> Unit = remember { { visibleState.value = false } }

        // Only the primary action is wired: hasDetail is false and no detail text or secondary
        // click is passed, unlike UpdateAvailableContent.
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
