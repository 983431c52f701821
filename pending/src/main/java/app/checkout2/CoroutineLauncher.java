/*
 * Callback that, on each invocation, creates a ScrollToItemEffect from the captured state and job,
 * launches it in the captured scope, and returns Unit.
 */
package app.checkout2;

import app.compose.lambdas.o3_2;

import androidx.compose.runtime.c2_2;

import if0.h0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CoroutineLauncher implements Function0 {
    public final h0_2 scope;
    public final o3_2 state;
    public final c2_2 job;

    public CoroutineLauncher(h0_2 coroutineScope, o3_2 state, c2_2 job) {
        this.scope = coroutineScope;
        this.state = state;
        this.job = job;
    }

    @Override
    public final Object invoke() {
        // The effect is built inside invoke, so each call gets a new effect object instead of
        // sharing one.
        ScrollToItemEffect effect = new ScrollToItemEffect(this.state, this.job, null);
        // Launches the effect in the scope with the default context and start mode.
        if0.h_2.c(this.scope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}
