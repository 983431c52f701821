package app.ui.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R

/**
 * The content shown when the download has finished.
 *
 * @param dismissAction An action to perform when the completion button is pressed.
 */
internal class UpdateDownloadedContent constructor(private val dismissAction: () -> Unit, private val visibleState: MutableState<Boolean>) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    // The Java dialogs hand this to AnimatedVisibility as compiled content (scope, composer, changed).
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    private val content: @Composable (AnimatedVisibilityScope) -> Unit = {
        val title = stringResource(R.string.app_update_downloaded_title)
        val message = stringResource(R.string.app_update_downloaded_message)
        val state = app.ui.status.IndicatorState.Completed(R.color.primary_green)
        val positiveButton = stringResource(R.string.app_update_downloaded_positive_button)
        // Rebuilt only when dismissAction changes.
        val onPositiveButtonClicked = remember(dismissAction) { ActionRunnerLambda(0, dismissAction, visibleState) as () -> Unit }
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
