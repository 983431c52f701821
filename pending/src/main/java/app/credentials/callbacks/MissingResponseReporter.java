/*
 * Runnable that reports a missing state response: when run, it builds a SignalStateException with
 * a fixed message and hands it to the stored listener's onError.
 */
package app.credentials.callbacks;

import app.credentials.StateListener;

import app.credentials.exceptions.SignalStateException;

public final class MissingResponseReporter implements Runnable {
    public final StateListener callback;

    public MissingResponseReporter(StateListener callback) {
        this.callback = callback;
    }

    /**
     * SignalStateCallback runs this on its executor when the response is null, and each run
     * creates a new exception.
     */
    @Override
    public final void run() {
        // Create a new exception with a descriptive message
        int flags = SignalStateException.FLAGS;
        SignalStateException exception = new SignalStateException("No SignalCredentialStateResponse received");
        
        // Invoke callback with exception
        callback.onError(exception);
    }
}
