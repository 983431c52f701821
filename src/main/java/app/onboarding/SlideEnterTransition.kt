/*
 * Builds an enter transition that fades the arriving screen in while it slides toward the end
 * edge.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

class SlideEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The fade and the slide start together. The fade completes at 400 ms and the linear slide
        // at 500 ms.
        return fadeIn(tween(400)) + scope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(500, easing = LinearEasing)
        )
    }
}
