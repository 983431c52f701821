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
 * The content shown when the app update has failed.
 *
 * @param retryAction An action to perform when the positive button is pressed.
 * @param dismissAction An action to perform when the negative button is pressed.
 */
internal class UpdateFailedContent constructor(private val retryAction: () -> Unit, private val dismissAction: () -> Unit, private val visibleState: MutableState<Boolean>) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    // The Java dialogs hand this to AnimatedVisibility as compiled content (scope, composer, changed).
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    private val content: @Composable (AnimatedVisibilityScope) -> Unit = {
        val title = stringResource(R.string.app_update_failed_title)
        val message = stringResource(R.string.app_update_failed_message)
        val state = app.ui.status.IndicatorState.Completed(R.color.red_error)
        val positiveButton = stringResource(R.string.app_update_failed_positive_button)
        val negativeButton = stringResource(R.string.app_update_failed_negative_button)
        val onPositiveButtonClicked = remember(retryAction) { DismissAndHideAction(retryAction, visibleState) as () -> Unit }
        val onNegativeButtonClicked = remember(dismissAction) { ConfirmAndHideAction(dismissAction, visibleState) as () -> Unit }
        StatusIndicator(
            heading = title,
            caption = message,
            title = positiveButton,
            detail = negativeButton,
            state = state,
            onPrimaryClick = onPositiveButtonClicked,
            onSecondaryClick = onNegativeButtonClicked
        )
    }

}
