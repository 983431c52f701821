/*
 * Chooses by tag. Tag 0 builds the enter transition used for push_notifications, and any other tag
 * passes a List argument to ConversationScreenKt.Q and returns its result.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt

class NavTransition(val tag: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // The fade-in and the slide toward the start edge begin together. The fade
                // completes at 400 ms and the linear slide at 500 ms.
                return fadeIn(tween(400)) + scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start,
                    tween(500, easing = LinearEasing)
                )
            }
            else -> return ConversationScreenKt.Q(p1 as List<*>)
        }
    }
}
