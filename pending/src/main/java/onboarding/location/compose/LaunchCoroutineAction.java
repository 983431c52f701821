package onboarding.location.compose;

import app.draggable.o4_2;

import if0.h0_2;
import if0.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCoroutineAction implements Function0 {
    public final h0_2 scope;
    public final o4_2 dispatcher;

    public LaunchCoroutineAction(o4_2 dispatcher, h0_2 scope) {
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        h_2.c(this.scope, null, null, new AddressSearchJob(this.dispatcher, null), 3);
        return Unit.INSTANCE;
    }
}
