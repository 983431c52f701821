package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

class BackwardExitAnimation : (Any) -> Any {
    /**
     * Matches ForwardExitAnimation: a 400 ms fade out plus a 500 ms slide toward the end edge.
     */
    override fun invoke(scope: Any): Any {
        val receiver = scope as AnimatedContentTransitionScope<*>
        return fadeOut(
            tween(400)
        )
            .plus(
                receiver.slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(
                        500,
                        easing = y.h0_2.a
                    )
                )
            )
    }
}
