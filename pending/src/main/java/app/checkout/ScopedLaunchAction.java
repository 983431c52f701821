/*
 * Each invoke launches, in the held coroutine scope, a DelayedCallbackEffect that holds the
 * future-only-error and template callbacks, then returns Unit without waiting.
 */
package app.checkout;

import core.Unit;

import coroutines.CoroutineBuildersKt;
import coroutines.CoroutineScope;

import functions.Function0;
import functions.Function1;

public final class ScopedLaunchAction implements Function0 {
    public final /* synthetic */ Function1 $onFutureOnlyError;
    public final /* synthetic */ CoroutineScope $this_with;
    public final /* synthetic */ Function1 $onTemplate;

    /**
     * The first Function1 is the future-only-error callback and the second the template one, so
     * swapping them swaps their roles.
     */
    public ScopedLaunchAction(CoroutineScope coroutineScope, Function1 function1, Function1 function12) {
        this.$this_with = coroutineScope;
        this.$onFutureOnlyError = function1;
        this.$onTemplate = function12;
    }

    @Override // functions.Function0
    public final Object invoke() {
        CoroutineBuildersKt.launch(this.$this_with, null, null, new DelayedCallbackEffect(this.$onFutureOnlyError, this.$onTemplate, null), 3);
        return Unit.INSTANCE;
    }
}
