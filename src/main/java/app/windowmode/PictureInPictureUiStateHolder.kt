/*
 * Factory.fromState builds a holder from a platform PictureInPictureUiState. It reads each
 * property only on SDK levels that have it: isTransitioningToPip from 35, isStashed from 31, and
 * neither below 31.
 */
package app.windowmode

import android.app.PictureInPictureUiState
import android.os.Build

class PictureInPictureUiStateHolder {
    object Factory {
        // The state values are read but not kept in the holder.
        @JvmStatic
        fun fromState(state: PictureInPictureUiState): PictureInPictureUiStateHolder = when {
            // The highest level is checked first, so a device on 35 or later takes only this
            // branch.
            Build.VERSION.SDK_INT >= 35 -> {
                state.isStashed
                state.isTransitioningToPip
                PictureInPictureUiStateHolder()
            }

            Build.VERSION.SDK_INT >= 31 -> {
                state.isStashed
                PictureInPictureUiStateHolder()
            }

            else -> PictureInPictureUiStateHolder()
        }
    }
}
