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
 * The content shown when there is an app update available.
 *
 * @param dismissAction An action to perform when the positive button is pressed.
 * @param laterAction An action to perform when the negative button is pressed.
 */
internal class UpdateAvailableContent constructor(private val dismissAction: () -> Unit, private val laterAction: () -> Unit, private val visibleState: MutableState<Boolean>) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    // The Java dialogs hand this to AnimatedVisibility as compiled content (scope, composer, changed).
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    private val content: @Composable (AnimatedVisibilityScope) -> Unit = {
        val title = stringResource(R.string.app_update_available_title)
        val message = stringResource(R.string.app_update_available_message)
        val state = app.ui.status.IndicatorState.Empty
        val positiveButton = stringResource(R.string.app_update_available_positive_button)
        val negativeButton = stringResource(R.string.app_update_available_negative_button)
        // Each handler is remembered and rebuilt only when its action changes.
        val onPositiveButtonClicked = remember(dismissAction) { DismissCallback(dismissAction, visibleState, 0) }
        // With action 0, DismissCallback runs laterAction first and then sets visibleState to
        // false. If laterAction throws, the content stays visible.
        val onNegativeButtonClicked = remember(laterAction) { DismissCallback(laterAction, visibleState, 0) }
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
