package app.ui.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * These blocks are built once, on first access to this object, and every caller shares the same
 * instances.
 */
internal object UpdateComposableSingletons {
    // The update download has started.
    @JvmField val contentOne: @Composable () -> Unit = {
        UpdateBannerVisibility { state -> remember(state) { UpdateDownloadingContent(state) }(this) }
    }
    // The update is installed.
    @JvmField val contentTwo: @Composable () -> Unit = {
        UpdateBannerVisibility { state -> remember(state) { UpdateSuccessfulContent(state) }(this) }
    }
    // The banner is hidden: nothing is shown.
    @JvmField val contentThree: @Composable () -> Unit = {}
}

/**
 * Shows [content] sliding in from the top, and out again once the content sets the visible state
 * it is given to false (the same shape as ComposeDialogContent).
 */
@Composable
internal fun UpdateBannerVisibility(content: @Composable AnimatedVisibilityScope.(MutableState<Boolean>) -> Unit) {
    val visibleState = remember { mutableStateOf(true) }
    AnimatedVisibility(
        visible = visibleState.value,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        content(visibleState)
    }
}
