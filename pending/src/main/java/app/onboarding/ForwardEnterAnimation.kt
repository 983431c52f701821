package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

class ForwardEnterAnimation : (Any) -> Any {
    /**
     * Fades in over 400 ms while sliding toward the start edge over 500 ms, so the slide ends 100
     * ms after the fade.
     */
    override fun invoke(scope: Any): Any {
        val receiver = scope as AnimatedContentTransitionScope<*>
        return fadeIn(
            tween(400)
        )
            .plus(
                receiver.slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(
                        500,
                        easing = y.h0_2.a
                    )
                )
            )
    }
}
