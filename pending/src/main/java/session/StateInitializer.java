/*
 * Effect body that, when run, registers a result launcher with the registry for key and callback.
 * It stores that launcher in holder.launcher and returns a LauncherDisposable over the same
 * holder. Results reach a TaskChainContinuation built over stateRef.
 */
package session;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.e2_2;

import app.core.ResultLauncher;
import app.core.ResultRegistry;
import contract.ResultContract;

import kotlin.jvm.functions.Function1;

/**
 * Registers a launcher for the key, stores it in the holder and
 * returns a disposable for it.
 */
public final class StateInitializer implements Function1 {
    public final ActivityResultLauncherHolder holder;
    public final ResultRegistry client;
    public final String key;
    public final ResultContract callback;
    public final e2_2 stateRef;

    public StateInitializer(
            ActivityResultLauncherHolder holder,
            ResultRegistry client,
            String key,
            ResultContract callback,
            e2_2 stateRef) {
        this.holder = holder;
        this.client = client;
        this.key = key;
        this.callback = callback;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke(Object o) {
        b1_2 scope = (b1_2) o;
        // The continuation keeps stateRef itself, not its current value, and reads the function on
        // every result. So a handler put into the state later still receives results.
        TaskChainContinuation continuation = new TaskChainContinuation(stateRef);
        ResultLauncher result = client.register(key, callback, continuation);
        ActivityResultLauncherHolder h = holder;
        h.launcher = result;
        return new LauncherDisposable(h);
    }
}
