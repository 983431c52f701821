package com.alvora.tbapp.views.banner

import androidx.annotation.ColorRes

/**
 * How [NotificationBanner] shows its progress indicator: hidden, running without end, or full.
 */
sealed class BannerProgressMode {
    /** An endless indicator in [indicatorColor] over a [trackColor] track. */
    data class IndeterminateMode(
        @ColorRes val trackColor: Int,
        @ColorRes val indicatorColor: Int
    ) : BannerProgressMode()

    /** A full indicator in [indicatorColor]. */
    data class DeterminateMode(@ColorRes val indicatorColor: Int) : BannerProgressMode()

    /** No indicator. */
    object HiddenMode : BannerProgressMode()
}
