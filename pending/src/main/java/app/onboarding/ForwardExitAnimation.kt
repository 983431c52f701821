package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

class ForwardExitAnimation : (Any) -> Any {
    /**
     * Fades out over 400 ms while sliding toward the end edge over 500 ms. scope must be an
     * AnimatedContentTransitionScope or the cast throws.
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
