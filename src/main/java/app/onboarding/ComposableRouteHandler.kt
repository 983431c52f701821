/*
 * Callback whose branch is fixed by the constructor's kind. Kind 0 returns an enter transition for
 * a navigation scope, and every other kind passes the value to LongTextQuestionKt.c and returns
 * its result.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt

class ComposableRouteHandler(
    private val kind: Int
) : (Any) -> Any? {
    /**
     * kind 0 builds the same 400 ms fade and 500 ms start-edge slide as ForwardEnterAnimation.
     * Other kinds require value to be a KeyboardActionScope.
     */
    override fun invoke(value: Any): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 requires value to be an AnimatedContentTransitionScope. The star
                // projection lets a scope of any content type through, since only
                // slideIntoContainer is called on it.
                val receiver = value as AnimatedContentTransitionScope<*>
                fadeIn(
                    animationSpec = tween(400)
                )
                    .plus(
                        receiver.slideIntoContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.Start,
                            animationSpec = tween(
                                500,
                                easing = androidx.compose.animation.core.FastOutSlowInEasing
                            )
                        )
                    )
            }

            else -> LongTextQuestionKt.c(value as androidx.compose.foundation.text.KeyboardActionScope)
        }
    }
}
