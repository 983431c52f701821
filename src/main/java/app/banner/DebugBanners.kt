package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.ui.dialog.UpdateBannerVisibility
import app.ui.status.IndicatorState
import app.ui.status.StatusIndicator
import com.alvora.tbapp.R

// The debug banners that BannerViewBinder shows for the "custom_*" banner types: each slides in
// and hides itself through the visible state it is given.

/** The debug info banner; [kind] 0 is the only kind. */
internal class InfoBannerContent(private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UpdateBannerVisibility { state ->
            val onClose = remember { { state.value = false } }
            StatusIndicator(
                heading = "Debug Info Banner",
                caption = "This is an info banner.",
                iconRes = R.drawable.ic_favicon_logo,
                title = "OK",
                hasDetail = false,
                state = IndicatorState.Empty,
                onPrimaryClick = onClose
            )
        }
    }
}

/** The debug warning banner: BannerContent's kind 0. */
internal class WarningBannerContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UpdateBannerVisibility { state -> remember(state) { BannerContent(0, state) }(this) }
    }
}

/** The debug error banner, whose retry button shows the info banner in [view]. */
internal class CustomErrorBanner(private val view: ComposeView) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UpdateBannerVisibility { state -> remember(view, state) { ErrorBannerContent(view, state) }(this) }
    }
}
