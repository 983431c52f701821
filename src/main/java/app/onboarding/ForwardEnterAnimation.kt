/*
 * Builds a navigation enter transition: a 400 ms fade-in combined with a 500 ms slide in from the
 * container's start edge using FastOutSlowInEasing. It is the same transition
 * ComposableRouteHandler builds for kind 0.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

class ForwardEnterAnimation : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        val receiver = scope
        // Both animations start at once, so the content is fully opaque 100 ms before the slide
        // settles.
        return fadeIn(
            tween(400)
        )
            .plus(
                receiver.slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(
                        500,
                        easing = FastOutSlowInEasing
                    )
                )
            )
    }
}
