package app.onboarding

import androidx.activity.BackEventCompat
import androidx.navigation.NavHostController
import app.base.BaseFragmentActivity
import kotlin.system.exitProcess
import kotlinx.coroutines.flow.Flow

/**
 * Back on the onboarding location step. Once the gesture completes, the wizard goes back a step
 * when it shows its header (it was reached from an earlier step); otherwise the app is closed, as
 * on the first step (FinishAppCoroutine).
 */
class LocationBackAction(
    val showHeader: Boolean,
    val activity: BaseFragmentActivity?,
    val navController: NavHostController,
) : suspend (Flow<BackEventCompat>) -> Unit {

    override suspend fun invoke(progress: Flow<BackEventCompat>) {
        try {
            progress.collect(FinishAppCoroutine.FinishCollector)
            if (showHeader) {
                navController.popBackStack()
            } else {
                activity?.finishAffinity()
                exitProcess(0)
            }
        } catch (e: Exception) {
            // A cancelled back gesture ends the collection with an exception: stay on the screen
        }
    }
}
