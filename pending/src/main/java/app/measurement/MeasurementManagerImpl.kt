package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import app.executors.DirectExecutor
import app.sdk.extensions.ContinuationOutcomeReceiver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Implementation backed by the platform [MeasurementManager]. */
open class MeasurementManagerImpl(private val manager: MeasurementManager) : a8.b_2(22) {
    /**
     * Suspends until the platform callback, wrapped in ContinuationOutcomeReceiver, resumes the
     * coroutine with the API status.
     */
    override suspend fun F(): Int =
        suspendCancellableCoroutine {
            // Cancelling the caller stops the wait only; no cancellation handler is registered, so
            // the platform call is not withdrawn.
            manager.getMeasurementApiStatus(DirectExecutor(), ContinuationOutcomeReceiver(it))
        }

    override suspend fun u0(attributionSource: Uri, inputEvent: InputEvent): Unit =
        suspendCancellableCoroutine {
            // The attribution Uri and input event go to the platform unchanged; the coroutine
            // resumes from the platform callback.
            manager.registerSource(
                attributionSource,
                inputEvent,
                DirectExecutor(),
                ContinuationOutcomeReceiver(it)
            )
        }

    override suspend fun v0(request: r9.f_2): Unit =
        coroutineScope {
            // Always throws; the request is not forwarded to the platform manager.
            throw NullPointerException()
        }

    open suspend fun registerWebSource(request: r9.g_2): Unit =
        suspendCancellableCoroutine {
            // Always throws; the request is not forwarded to the platform manager.
            throw NullPointerException()
        }

    override suspend fun w0(trigger: Uri): Unit =
        suspendCancellableCoroutine {
            // Same callback pattern as registerSource, for a trigger Uri with no input event.
            manager.registerTrigger(trigger, DirectExecutor(), ContinuationOutcomeReceiver(it))
        }

    open suspend fun registerWebTrigger(request: r9.h_2): Unit =
        suspendCancellableCoroutine {
            // Always throws; the request is not forwarded to the platform manager.
            throw NullPointerException()
        }

    open suspend fun deleteRegistrations(deletionRequest: r9.a_2): Unit =
        suspendCancellableCoroutine {
            // Always throws; the request is not forwarded to the platform manager.
            throw NullPointerException()
        }
}
