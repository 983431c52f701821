/*
 * Builds a navigation exit transition that fades out over 400 ms while sliding toward the
 * container's end edge over 500 ms with FastOutSlowInEasing. ForwardExitAnimation builds an
 * identical one.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

class BackwardExitAnimation : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        val receiver = scope
        // plus runs both parts together from the same start, so the content is fully faded 100 ms
        // before the slide finishes.
        return fadeOut(
            tween(400)
        )
            .plus(
                receiver.slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(
                        500,
                        easing = FastOutSlowInEasing
                    )
                )
            )
    }
}
