package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.onboarding.OnboardingDismissAction
import app.ui.animation.VisibilityScope
import app.ui.resources.StringResolver
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R
import kotlin.Function3

/**
 * The content shown when the app update download has been started.
 */
internal class UpdateDownloadingContent constructor(private val visibleState: MutableState<Boolean>) : Function3<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: VisibilityScope, composer: Composer, changedFlags: Int) {
        val title = StringResolver.resolve(composer, R.string.app_update_downloading_title)
        val message = StringResolver.resolve(composer, R.string.app_update_downloading_message)
        val state = app.ui.status.IndicatorState.Indeterminate()
        val positiveButton = StringResolver.resolve(composer, R.string.app_update_downloading_positive_button)
        // The click handler is created once and kept in the composition, so every recomposition
        // passes the same instance to StatusIndicator.
        var onPositiveButtonClicked = composer.rememberedValue()
        // Composer.Empty means this slot has nothing remembered yet, which is only true on the
        // first composition.
        if (onPositiveButtonClicked == Composer.Empty) {
            // No key is compared here, so later compositions keep the handler built with the first
            // visibleState.
            onPositiveButtonClicked = OnboardingDismissAction(visibleState, 1)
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
            changed = 102236160,
            changed1 = 553
        )
    }

}
