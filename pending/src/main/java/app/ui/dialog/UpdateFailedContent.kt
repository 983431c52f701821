package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.animation.VisibilityScope
import app.ui.resources.StringResolver
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R
import kotlin.Function3

/**
 * The content shown when the app update has failed.
 *
 * @param retryAction An action to perform when the positive button is pressed.
 * @param dismissAction An action to perform when the negative button is pressed.
 */
internal class UpdateFailedContent constructor(private val retryAction: () -> Unit, private val dismissAction: () -> Unit, private val visibleState: MutableState<Boolean>) : Function3<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: VisibilityScope, composer: Composer, changedFlags: Int) {
        val title = StringResolver.resolve(composer, R.string.app_update_failed_title)
        val message = StringResolver.resolve(composer, R.string.app_update_failed_message)
        val state = app.ui.status.IndicatorState.Completed(R.color.red_error)
        val positiveButton = StringResolver.resolve(composer, R.string.app_update_failed_positive_button)
        val negativeButton = StringResolver.resolve(composer, R.string.app_update_failed_negative_button)
        // changed() stores retryAction in the composition and returns true when it differs from
        // the last composition, forcing a fresh handler.
        val changed = composer.changed(retryAction)
        var positiveAction: Any? = composer.rememberedValue()
        // The handler is rebuilt when the action changed or on first composition; otherwise the
        // remembered one is reused.
        if (changed || positiveAction == Composer.Empty) {
            positiveAction = DismissAndHideAction(retryAction, visibleState)
            composer.updateRememberedValue(positiveAction)
        }
        val onPositiveButtonClicked = positiveAction as () -> Unit
        // This handler has its own remembered slot, keyed only on dismissAction. Slots are matched
        // by position, so the two remember steps must keep this order.
        val changed1 = composer.changed(dismissAction)
        var negativeAction: Any? = composer.rememberedValue()
        if (changed1 || negativeAction == Composer.Empty) {
            negativeAction = ConfirmAndHideAction(dismissAction, visibleState)
            composer.updateRememberedValue(negativeAction)
        }
        // visibleState is not compared, so a new state object alone does not rebuild either
        // handler.
        val onNegativeButtonClicked = negativeAction as () -> Unit
        StatusIndicator(null, title, message, 0, positiveButton, negativeButton, false, state, onPositiveButtonClicked, onNegativeButtonClicked, composer, 0, 73)
    }

}
