/*
 * Serves as a predictive back handler. It waits for the back gesture to commit, then either
 * finishes the activity with a cancel result or steps back one screen, and closes the app when
 * nothing is left behind.
 */
package app.onboarding

import android.app.Activity
import androidx.activity.BackEventCompat
import androidx.navigation.NavHostController
import app.base.BaseFragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.system.exitProcess

class LogoutCoroutine(
    val finishWithResult: Boolean,
    val activity: BaseFragmentActivity?,
    val navController: NavHostController,
) : suspend (Flow<BackEventCompat>) -> Unit {

    object LogoutCollector : FlowCollector<BackEventCompat> {
        override suspend fun emit(value: BackEventCompat) {
            // Back progress is not animated
        }
    }

    override suspend fun invoke(progress: Flow<BackEventCompat>) {
        try {
            // collect returns only after the gesture commits. Until then the progress events are
            // ignored.
            progress.collect(LogoutCollector)
            if (finishWithResult) {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            } else {
                // Example: with welcome under location, back pops to welcome. With location alone
                // on the stack, the app closes.
                if (navController.previousBackStackEntry == null) {
                    activity?.finishAffinity()
                    // exitProcess does not return, so popBackStack below runs only when a previous
                    // entry exists.
                    exitProcess(0)
                }
                navController.popBackStack()
            }
        } catch (e: Exception) {
            // A cancelled back gesture ends the collection with an exception: stay on the screen
        }
    }
}
