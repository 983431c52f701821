/*
 * Handles two kinds of callback through one state object. As a ResultCallback, state must be an
 * e2_2 whose value is a Function1, and each result is passed to that function. As a
 * SuccessContinuation, state must be a ConfigLoader, whose two stores are fetched together before
 * going on.
 */
package session;

import androidx.compose.runtime.e2_2;

import app.core.ResultCallback;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigLoader;
import config.StoresLoadedContinuation;

import kotlin.jvm.functions.Function1;

public final class TaskChainContinuation implements ResultCallback, SuccessContinuation {
    public final Object state;

    public TaskChainContinuation(Object state) {
        this.state = state;
    }

    /**
     * A result is received. State contains a function
     * that takes and processes it.
     */
    @Override
    public void onResult(Object o) {
        ((Function1) ((e2_2) state).getValue()).invoke(o);
    }

    /**
     * Waits for both stores' tasks, then continues with them.
     */
    @Override
    public Task then(Object o) {
        Task[] tasks = new Task[2];
        ConfigLoader ctx = (ConfigLoader) state;
        Void completed = (Void) o;
        Task first = tasks[0] = ctx.firstStore.get();
        Task second = tasks[1] = ctx.secondStore.get();
        // whenAllComplete finishes once both tasks are done, whether they succeeded or failed.
        // StoresLoadedContinuation then runs on ctx.executor and receives both tasks.
        return Tasks.whenAllComplete(tasks)
                .continueWithTask(ctx.executor, new StoresLoadedContinuation(ctx, first, second));
    }
}
