package app.onboarding

import androidx.activity.BackEventCompat
import app.base.BaseFragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.system.exitProcess

class FinishAppCoroutine(val activity: BaseFragmentActivity?) : suspend (Flow<BackEventCompat>) -> Unit {

    object FinishCollector : FlowCollector<BackEventCompat> {
        override suspend fun emit(value: BackEventCompat) {
            // Back progress is not animated
        }
    }

    /**
     * collect returns only after the gesture completes. The whole task is then finished and the
     * process ended, so nothing below this screen is shown.
     */
    override suspend fun invoke(progress: Flow<BackEventCompat>) {
        try {
            progress.collect(FinishCollector)
            activity?.finishAffinity()
            exitProcess(0)
        } catch (e: Exception) {
            // A cancelled back gesture ends the collection with an exception: stay on the screen
        }
    }
}
