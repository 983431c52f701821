/*
 * Builds an exit transition that fades the screen out while it slides toward the end edge. Its
 * result is the same as TransitionLambda tag 0.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

class SlideExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The nav host uses this as the pop exit for push_notifications, so going back slides the
        // screen opposite to its toward-start entry.
        return fadeOut(tween(400)) + scope.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(500, easing = LinearEasing)
        )
    }
}
