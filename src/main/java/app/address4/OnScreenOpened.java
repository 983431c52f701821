package app.address4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;

// Lambda implementation of Function0

public final class OnScreenOpened implements Function0 {

    public final CoroutineScope scope;

    public OnScreenOpened(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        // A new HideSheetSuspendLambda is built on every invocation and handed to BuildersKt.launch with the
        // captured scope.
        HideSheetSuspendLambda resumeOperation = new HideSheetSuspendLambda();
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, resumeOperation);
        return kotlin.Unit.INSTANCE;
    }
}
