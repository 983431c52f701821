/*
 * Composable body for the error banner that shows a StatusIndicator with a completed red
 * indicator. Its Retry handler is built around the ComposeView, and its Dismiss handler sets the
 * shared error state to false.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.compose.ComposeViewLambda
import app.ui.status.IndicatorState
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R

internal class ErrorBannerContent(
    view: ComposeView,
    errorState: MutableState<*>
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * Passed to ComposeViewLambda to build the retry handler.
     */
    private val view: ComposeView = view
    /**
     * Written to false by the dismiss handler, which treats it as holding a Boolean.
     */
    private val errorState: MutableState<*> = errorState

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Created anew on each composition; only the two handlers are remembered.
        val indicator = IndicatorState.Completed(R.color.red_error)
        // The retry handler is rebuilt only when the view changes; the dismiss handler once.
        val onRetry = remember(view) { ComposeViewLambda(view, 2) as () -> Unit }
        @Suppress("UNCHECKED_CAST")
        val onDismiss = remember { { (errorState as MutableState<Boolean>).value = false } }
        StatusIndicator(
            heading = "Debug Error Banner",
            caption = "This demonstrates an error state banner with a completed progress bar indicating failure.",
            iconRes = R.drawable.ic_favicon_logo,
            title = "Retry",
            detail = "Dismiss",
            state = indicator,
            onPrimaryClick = onRetry,
            onSecondaryClick = onDismiss
        )
    }
}
