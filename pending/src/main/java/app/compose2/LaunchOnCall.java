/*
 * On each call, builds a new LaunchBlock over the captured LaunchState and passes it with the
 * captured scope to if0.h_2.c.
 */
package app.compose2;

import app.lambdas.LaunchState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class LaunchOnCall implements Function0 {

    public final CoroutineScope scope;

    public final LaunchState state;

    public LaunchOnCall(CoroutineScope scope, LaunchState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        LaunchBlock block = new LaunchBlock(this.state, null);
        CoroutineScope scope = this.scope;

        if0.h_2.c(scope, null, null, block, 3);

        // Returns a boxed Boolean true rather than Unit, so a caller that reads the result sees
        // true after every call.
        return true;
    }
}
