/*
 * Decides whether a WorkSpec's constraints hold right now, using a fixed list of seven controllers
 * built from the supplied ConstraintsTrackers. areConstraintsMet reads each applicable
 * controller's current tracker state and logs the blocking ones, while the listen extension reuses
 * the same controllers for continuous tracking.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec
import app.work.constraints.controllers.BatteryChargingController
import app.work.constraints.controllers.BatteryNotLowController
import app.work.constraints.controllers.ConstraintController
import app.work.constraints.controllers.NetworkConnectedController
import app.work.constraints.controllers.NetworkMeteredController
import app.work.constraints.controllers.NetworkNotRoamingController
import app.work.constraints.controllers.NetworkUnmeteredController
import app.work.constraints.controllers.StorageNotLowController
import app.work.constraints.trackers.ConstraintsTrackers
import androidx.work.Logger

class WorkConstraintsTracker(
    trackers: ConstraintsTrackers,
) {
    val controllers: List<ConstraintController<*>>

    init {
        // The network state is fetched once and shared by the four network controllers, so they
        // all read the same tracker.
        val networkState = trackers.getNetworkState()
        controllers = listOf(
            BatteryNotLowController(trackers.getBatteryNotLow()),
            BatteryChargingController(trackers.getBatteryCharging()),
            StorageNotLowController(trackers.getStorageNotLow()),
            NetworkConnectedController(networkState),
            NetworkUnmeteredController(networkState),
            NetworkNotRoamingController(networkState),
            NetworkMeteredController(networkState)
        )
    }

    /**
     * Returns `true` if none of the work spec's constraints is currently unmet.
     */
    fun areConstraintsMet(workSpec: WorkSpec): Boolean {
        val failedConstraints = arrayListOf<ConstraintController<*>>()
        for (controller in controllers) {
            // A controller blocks the work only when the spec declares its constraint and the
            // tracker's current state fails it; controllers the spec does not use are skipped.
            if (controller.hasConstraint(workSpec) && controller.isConstrained(
                    controller.tracker.readSystemState()
                )
            ) {
                failedConstraints.add(controller)
            }
        }
        if (failedConstraints.isNotEmpty()) {
            Logger.get().debug(
                TAG,
                "Work " + workSpec.id + " constrained by " +
                        failedConstraints.joinToString(transform = {
                            it::class.java.simpleName
                        })
            )
        }
        // Example: if two applicable controllers report constrained, the debug log names both
        // classes and the result is false; a spec that declares no constraints returns true.
        return failedConstraints.isEmpty()
    }
}
