/*
 * Keeps SpinnerIconContent in one stored lambda, which OutlinedButtonContent reuses as its
 * AnimatedVisibility content.
 */
package app.calendar.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object CachedAnimationLambda {
    val cachedLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        SpinnerIconContent()
    }
}
