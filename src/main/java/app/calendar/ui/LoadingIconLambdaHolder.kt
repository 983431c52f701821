/*
 * Stores LoadingIconContent in one lambda, so ToggleButtonContent passes the same instance on
 * every recomposition.
 */
package app.calendar.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object LoadingIconLambdaHolder {
    val cachedLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingIconContent()
    }
}
