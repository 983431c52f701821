/*
 * Builds a request that runs DiagnosticsWorker. The companion's factory draws one random UUID and
 * uses it as the request id and, as a string, as the WorkSpec id. It names the worker class in the
 * spec and adds that class name as the only tag. Before returning, it applies the expedited-work
 * rules to the spec and can throw IllegalArgumentException.
 */
package app.work.internal

import androidx.work.Data
import androidx.work.impl.workers.DiagnosticsWorker
import model.WorkSpec
import java.util.UUID

internal class DiagnosticsWorkRequest(
    workId: UUID,
    workSpec: WorkSpec,
    tags: Set<String>
) : WorkRequestBase(workId, workSpec, tags) {
    companion object {
        fun createDiagnosticsWork() : DiagnosticsWorkRequest {
            // One UUID serves both ids, so request.id.toString() equals workSpec.id.
            val workSpecId = UUID.randomUUID()
            val workSpec = WorkSpec(
                    id = workSpecId.toString(),
                    workerClassName = DiagnosticsWorker::class.java.name
            )
            val tags = mutableSetOf(DiagnosticsWorker::class.java.name)
            val request = DiagnosticsWorkRequest(workSpecId, workSpec, tags)

            val constraints = workSpec.constraints
            // Expedited work may only be constrained by network and storage, so a content URI
            // trigger or an idle, charging or battery-not-low requirement counts against it.
            val hasUnsupportedConstraints = constraints.hasContentUriTriggers() ||
                    constraints.requiresDeviceIdle ||
                    constraints.requiresCharging ||
                    constraints.requiresBatteryNotLow
            // The checks run only for expedited specs; a plain spec skips both require calls.
            if (workSpec.expedited) {
                require(!hasUnsupportedConstraints) { "Expedited jobs only support network and storage constraints" }
                // A zero delay passes; any positive initialDelay, such as 1 ms, throws with this
                // message.
                require(workSpec.initialDelay <= 0L) { "Expedited jobs cannot be delayed" }
            }

            // a fresh id and a copy of the spec are prepared, but not used further
            val nextId = UUID.randomUUID()
            WorkSpec(
                    nextId.toString(),
                    workSpec.state,
                    DiagnosticsWorker::class.java.name,
                    workSpec.inputMergerClassName,
                    Data(workSpec.input),
                    Data(workSpec.output),
                    workSpec.initialDelay,
                    workSpec.intervalDuration,
                    workSpec.flexDuration,
                    Constraints(workSpec.constraints),
                    workSpec.runAttemptCount,
                    workSpec.backoffPolicy,
                    workSpec.backoffDelayDuration,
                    workSpec.lastEnqueueTime,
                    workSpec.minimumRetentionDuration,
                    workSpec.scheduleRequestedAt,
                    workSpec.expedited,
                    workSpec.outOfQuotaPolicy,
                    workSpec.periodCount,
                    nextScheduleTimeOverride = workSpec.nextScheduleTimeOverride,
                    nextScheduleTimeOverrideGeneration = workSpec.nextScheduleTimeOverrideGeneration,
                    stopReason = workSpec.stopReason
            )
            return request
        }
    }
}
