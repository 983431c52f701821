package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.animation.VisibilityScope
import app.ui.resources.StringResolver
import app.ui.status.StatusIndicator
import app.update.UpdateSuccessfulDismissAction
import com.alvora.tbapp.R
import kotlin.Function3

/**
 * The content shown when the app was updated successfully.
 */
internal class UpdateSuccessfulContent constructor(private val visibleState: MutableState<Boolean>) : Function3<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: VisibilityScope, composer: Composer, changedFlags: Int) {
        val title = StringResolver.resolve(composer, R.string.app_update_successful_title)
        val message = StringResolver.resolve(composer, R.string.app_update_successful_message)
        val state = app.ui.status.IndicatorState.Empty.instance
        val positiveButton = StringResolver.resolve(composer, R.string.app_update_successful_positive_button)
        // The handler is remembered once, so recompositions reuse the same instance rather than
        // building a new one.
        var onPositiveButtonClicked = composer.rememberedValue()
        // Composer.Empty marks an unfilled slot, so this branch runs only on the first
        // composition.
        if (onPositiveButtonClicked == Composer.Empty) {
            // visibleState is not checked for changes, so the handler keeps the state it captured
            // first.
            onPositiveButtonClicked = UpdateSuccessfulDismissAction(visibleState, 1)
            composer.updateRememberedValue(onPositiveButtonClicked)
        }

        StatusIndicator(
            headLogoRes = null,
            title = title,
            description = message,
            descriptionTransformerRes = 0,
            positiveButton = positiveButton,
            negativeButton = null,
            shouldDisplayBottomLayout = false,
            indicatorState = state,
            onPositiveButtonClicked = onPositiveButtonClicked as () -> Unit,
            onNegativeButtonClicked = null,
            composer = composer,
            changed = 114819072,
            changed1 = 553
        )
    }

}
