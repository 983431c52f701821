/*
 * Applies a chosen configuration to the remote feature manager as a two-argument suspend lambda:
 * invoke builds a fresh instance through create, which stores the configuration in snapshot, and
 * runs its body at once. The body puts the configuration on the manager, marks the manager
 * initialized, notifies its default provider, then reports the loaded feature count and the
 * stopped init trace.
 */
package app.features

import dorrerio.events.DorreRioEvent
import dorrerio.model.Configuration
import dorrerio.reporting.EventReporter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class InitCompletionLambda(private var manager: RemoteFeatureManager, completion: Continuation<Any?>?) : SuspendLambda(2, completion),
    Function2<Configuration?, Continuation<Any?>, Any?> {
    var snapshot: Configuration? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = InitCompletionLambda(manager, completion as Continuation<Any?>)
        lambda.snapshot = value as Configuration?
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Configuration?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as InitCompletionLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A null configuration throws here, before any manager state is changed.
        val snapshot = snapshot!!
        manager.configuration = snapshot
        val initialized = manager.initializedState
        initialized.value = true
        manager.defaultProvider.onInitialized()
        // The count is the size of the features collection, so 12 features report
        // FeaturesLoaded(12).
        EventReporter.report(DorreRioEvent.Diagnostic.FeaturesLoaded(snapshot.features.size))
        EventReporter.report(
            DorreRioEvent.Diagnostic.Trace(
                DorreRioEvent.Diagnostic.Trace.Name.FEATURE_MANAGEMENT_INIT,
                DorreRioEvent.Diagnostic.Trace.State.STOPPED,
                null
            )
        )
        return Unit
    }
}
