package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.address.ClickAction
import app.ui.animation.VisibilityScope
import app.ui.resources.StringResolver
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R
import kotlin.Function3

/**
 * The content shown when there is an app update available.
 *
 * @param dismissAction An action to perform when the positive button is pressed.
 * @param laterAction An action to perform when the negative button is pressed.
 */
internal class UpdateAvailableContent constructor(private val dismissAction: () -> Unit, private val laterAction: () -> Unit, private val visibleState: MutableState<Boolean>) : Function3<VisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: VisibilityScope, composer: Composer, changedFlags: Int) {
        val title = StringResolver.resolve(composer, R.string.app_update_available_title)
        val message = StringResolver.resolve(composer, R.string.app_update_available_message)
        val state = app.ui.status.IndicatorState.Empty.instance
        val positiveButton = StringResolver.resolve(composer, R.string.app_update_available_positive_button)
        val negativeButton = StringResolver.resolve(composer, R.string.app_update_available_negative_button)
        // changed() records dismissAction. A different action from the last composition forces a
        // new positive handler; otherwise the remembered one is kept.
        val changed = composer.changed(dismissAction)
        var positiveAction: Any? = composer.rememberedValue()
        // The handler is also built on first composition, when the slot still holds
        // Composer.Empty.
        if (changed || positiveAction == Composer.Empty) {
            positiveAction = ClickAction(1, dismissAction, visibleState)
            composer.updateRememberedValue(positiveAction)
        }
        val onPositiveButtonClicked = positiveAction as () -> Unit
        // The negative handler sits in the next slot and is keyed only on laterAction. Slots are
        // matched by position, so these two steps must stay in this order.
        val changed1 = composer.changed(laterAction)
        var negativeAction: Any? = composer.rememberedValue()
        if (changed1 || negativeAction == Composer.Empty) {
            // With action 0, DismissCallback runs laterAction first and then sets visibleState to
            // false. If laterAction throws, the content stays visible.
            negativeAction = DismissCallback(laterAction, visibleState, 0)
            composer.updateRememberedValue(negativeAction)
        }
        val onNegativeButtonClicked = negativeAction as () -> Unit
        StatusIndicator(null, title, message, 0, positiveButton, negativeButton, false, state, onPositiveButtonClicked, onNegativeButtonClicked, composer, 12582912, 73)
    }

}
