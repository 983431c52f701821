/*
 * Each invoke launches a new AddressSearchJob, built from the stored dispatcher, in the stored
 * scope. It returns Unit at once without waiting for the job. The constructor takes the dispatcher
 * first and the scope second.
 */
package onboarding.location.compose;

import app.draggable.o4_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCoroutineAction implements Function0 {
    public final CoroutineScope scope;
    public final o4_2 dispatcher;

    public LaunchCoroutineAction(o4_2 dispatcher, CoroutineScope scope) {
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        // The trailing 3 leaves both null arguments, the context and the start mode, at their
        // defaults.
        BuildersKt.launch$default(this.scope, null, null, new AddressSearchJob(this.dispatcher, null), 3);
        return Unit.INSTANCE;
    }
}
