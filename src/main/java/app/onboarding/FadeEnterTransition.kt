/*
 * Builds an exit transition that fades the leaving screen out while it slides toward the start
 * edge.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

class FadeEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The two animations run together. The fade ends at 400 ms and the linear slide at 500 ms,
        // so for the last 100 ms the content moves while fully transparent.
        return fadeOut(tween(400)) + scope.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            tween(500, easing = LinearEasing)
        )
    }
}
