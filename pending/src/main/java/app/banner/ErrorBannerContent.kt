package app.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.compose.ComposeViewLambda
import app.home2.HomeNavigationScrollAction
import app.ui.status.IndicatorState
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R

internal class ErrorBannerContent(
    view: ComposeView,
    errorState: MutableState<*>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    private val view: ComposeView = view
    private val errorState: MutableState<*> = errorState

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val indicator = IndicatorState.Colored(R.color.red_error)
        // The retry callback captures view, so it is rebuilt when D(view) is true or the slot is
        // empty.
        val viewChanged = composer.D(view)
        var onRetry = composer.rememberedValue()
        if (viewChanged || onRetry === Composer.Empty) {
            onRetry = ComposeViewLambda(view, 2)
            composer.updateRememberedValue(onRetry)
        }
        // Unlike onRetry, this is built only once per slot, so it keeps the first errorState it
        // saw.
        var onDismiss = composer.rememberedValue()
        if (onDismiss === Composer.Empty) {
            onDismiss = HomeNavigationScrollAction(errorState, 1)
            composer.updateRememberedValue(onDismiss)
        }
        StatusIndicator.render(
            null, "Debug Error Banner",
            "This demonstrates an error state banner with a completed progress bar indicating failure.",
            R.drawable.ic_favicon_logo, "Retry", "Dismiss", false, indicator, onRetry as Function0<*>,
            onDismiss as Function0<*>, composer, 805531056, 65
        )
    }
}
