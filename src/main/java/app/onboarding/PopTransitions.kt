package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Transitions of the onboarding steps when the back stack is popped: the step shown again comes in
 * from the start edge and the popped one leaves toward the end edge, with the 400 ms fade and
 * 500 ms slide of the forward transitions. [tag] is the call site's variant; all behave alike.
 */
class PopEnterTransition(val tag: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(tween(400)) + scope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(500, easing = LinearEasing)
        )
}

class PopExitTransition(val tag: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(tween(400)) + scope.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(500, easing = LinearEasing)
        )
}

class PopEnterSlideTransition(val tag: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(tween(400)) + scope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(500, easing = LinearEasing)
        )
}

class PopEnterAnimation(val tag: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(tween(400)) + scope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(500, easing = FastOutSlowInEasing)
        )
}
