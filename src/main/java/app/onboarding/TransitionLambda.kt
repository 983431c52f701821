/*
 * Three unrelated lambdas chosen by tag: an exit transition, a ConstraintLayout constraint and a
 * text layout callback.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

class TransitionLambda(val tag: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                // Tag 0 fades out over 400 ms while sliding toward the end edge over 500 ms. The
                // nav host uses it as the exit for push_notifications.
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return fadeOut(tween(400)) + scope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.End,
                    tween(500, easing = LinearEasing)
                )
            }
            1 -> {
                val scope = p1 as androidx.constraintlayout.compose.ConstrainScope
                // Tag 1 links only the item's top to its parent's top. This lambda leaves the
                // other edges unconstrained.
                scope.top.linkTo(scope.parent.top)
                return Unit
            }
            else -> {
                p1 as androidx.compose.ui.text.TextLayoutResult
                return Unit
            }
        }
    }
}
