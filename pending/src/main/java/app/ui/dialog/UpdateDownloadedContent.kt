package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.animation.VisibilityScope
import app.ui.resources.StringResolver
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R
import kotlin.Function3

/**
 * The content shown when the download has finished.
 *
 * @param dismissAction An action to perform when the completion button is pressed.
 */
internal class UpdateDownloadedContent constructor(private val dismissAction: () -> Unit, private val visibleState: MutableState<Boolean>) : Function3<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: VisibilityScope, composer: Composer, changedFlags: Int) {
        val title = StringResolver.resolve(composer, R.string.app_update_downloaded_title)
        val message = StringResolver.resolve(composer, R.string.app_update_downloaded_message)
        val state = app.ui.status.IndicatorState.Completed(R.color.primary_green)
        val positiveButton = StringResolver.resolve(composer, R.string.app_update_downloaded_positive_button)
        // changed() records dismissAction, so a different action from the last composition
        // replaces the remembered handler.
        val changed = composer.changed(dismissAction)
        var positiveAction: Any? = composer.rememberedValue()
        // The handler is also built on first composition, when nothing has been remembered yet.
        if (changed || positiveAction == Composer.Empty) {
            positiveAction = ActionRunnerLambda(0, dismissAction, visibleState)
            composer.updateRememberedValue(positiveAction)
        }
        val onPositiveButtonClicked = positiveAction as () -> Unit
        // Only a completion button is shown. The negative label and handler are null.
        StatusIndicator(null, title, message, 0, positiveButton, null, false, state, onPositiveButtonClicked, null, composer, 1572864, 553)
    }

}
