package app.credentials.callbacks;

import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;

import app.credentials.SearchStateHelper;
import app.credentials.StateListener;

import java.util.concurrent.Executor;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback for a signal-credential-state result. It always returns Unit and never calls the
 * listener directly; each outcome is posted through the executor.
 */
public final class SignalStateCallback implements Function1 {
    public final StateListener callback;
    
    public final Executor executor;

    public SignalStateCallback(Executor executor, SignalStateCallAdapter owner, StateListener callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cast the single argument to the specific response type
        SignalCredentialStateResponse response = (SignalCredentialStateResponse) obj;
        // Fields are read into locals once, so the posted tasks capture these exact references.
        Executor ex = executor;
        StateListener cb = callback;
        
        // A null response becomes an error, so the listener gets exactly one of onError or
        // onResult per invocation.
        if (response == null) {
            // Response is null - post a missing response error to the callback
            MissingResponseReporter missingResponseTask = new MissingResponseReporter(cb);
            ex.execute(missingResponseTask);
        } else {
            // Deliver a new result object to the callback on the executor
            SearchStateHelper stateObj = new SearchStateHelper();
            // The result is a fresh SearchStateHelper; nothing from the response itself reaches
            // the listener.
            ex.execute(() -> cb.onResult(stateObj));
        }
        
        return Unit.INSTANCE;
    }
}
