/*
 * Renders the push_notifications destination. It installs a back handler that finishes the task
 * and exits the process, then shows the push screen and passes its Boolean result to onRetry.
 */
package app.onboarding

import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.base.BaseFragmentActivity
import app.onboarding.push.PushNotificationsScreen

class NavGraphContent(val session: BaseFragmentActivity?, val onRetry: (Any?) -> Unit) :
    @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        val activity = session
        // Keyed on the activity, so the back handler is rebuilt only when the activity reference
        // changes.
        val onBack = remember(activity) { FinishAppCoroutine(activity) }
        PredictiveBackHandler(true, onBack)
        val callback = onRetry
        // Keyed on onRetry, so the screen gets the same lambda on every recomposition until the
        // callback itself changes.
        val onResult = remember(callback) { { granted: Boolean -> callback(granted) } }
        PushNotificationsScreen(onResult)
    }
}
