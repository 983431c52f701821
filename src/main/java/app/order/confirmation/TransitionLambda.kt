/*
 * Supplies one function object whose behaviour and result depend on the kind fixed at
 * construction.
 */
package app.order.confirmation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.text.TextLayoutResult

// Kind 0 ignores a text layout result; any other kind builds a navigation enter transition.
class TransitionLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                // The cast throws for null or for any argument that is not a TextLayoutResult.
                // Otherwise the result is discarded.
                value as TextLayoutResult
                Unit
            }
            else -> {
                val scope = value as AnimatedContentTransitionScope<*>
                // The + runs the fade and the slide together. The 400 ms fade ends 100 ms before
                // the 500 ms slide from the start edge.
                fadeIn(tween(400)) + scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start,
                    tween(500, easing = FastOutSlowInEasing)
                )
            }
        }

}
