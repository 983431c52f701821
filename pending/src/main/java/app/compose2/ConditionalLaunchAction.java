/*
 * Does nothing while the captured LaunchState reports inactive and returns Unit. Otherwise it
 * builds a new ConditionalLaunchBlock over that state, passes it with the captured scope to
 * if0.h_2.c, and then sets runningState to false.
 */
package app.compose2;

import androidx.compose.runtime.MutableState;

import app.lambdas.LaunchState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalLaunchAction implements Function0 {

    public final LaunchState state;

    public final CoroutineScope scope;

    public final e2_2 runningState;

    public ConditionalLaunchAction(LaunchState state, CoroutineScope scope, e2_2 runningState) {
        this.state = state;
        this.scope = scope;
        this.runningState = runningState;
    }

    @Override
    public final Object invoke() {
        LaunchState launchState = this.state;
        boolean active = launchState.isActive();
        // An inactive state returns early, so runningState keeps whatever value it already had.
        if (active == false) {
            return Unit.INSTANCE;
        }

        ConditionalLaunchBlock block = new ConditionalLaunchBlock(launchState, null);
        CoroutineScope scope = this.scope;

        if0.h_2.c(scope, null, null, block, 3);

        // The flag is cleared only on the active path, and only after the block has been handed to
        // if0.h_2.c.
        e2_2 mutableState = this.runningState;
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
