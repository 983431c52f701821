/*
 * Extends WorkConstraintsTracker with continuous tracking: it keeps the controllers that apply to
 * a spec, merges their tracked states through ConstraintsFlow, and passes each distinct merged
 * state to the listener. The coroutine runs under the returned job, so cancelling that job stops
 * collection.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.Logger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")

fun WorkConstraintsTracker.listen(
    workSpec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: WorkConstraintsListener
): CompletableJob = CoroutineScope(dispatcher).let { scope ->
    val job = Job()
    scope.launch(job) {
        // Keeps every controller whose constraint the spec declares, whether met or not.
        val failedConstraints = controllers.filter { it.hasConstraint(workSpec) }
        ConstraintsFlow(
            failedConstraints.map {
                it.track()
            }.toList().toTypedArray()
        ).distinctUntilChanged().collect { state ->
            listener.onConstraintsStateChanged(workSpec, state)
        }
    }
    job
}
