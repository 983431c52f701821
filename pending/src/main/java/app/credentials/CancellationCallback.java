/*
 * Function1 adapter holding a cancellation signal, an executor and a StateListener; invoke hands
 * all three, plus its argument cast to Void, to a static helper on
 * CredentialProviderPlayServicesImpl and returns whatever that helper returns.
 */
package app.credentials;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import callbacks.StateListener;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class CancellationCallback implements Function1 {

    public final CancellationSignal signal;
    public final Executor executor;
    public final StateListener continuation;

    public CancellationCallback(CancellationSignal signal, Executor executor, StateListener continuation) {
        this.signal = signal;
        this.executor = executor;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        // Void has no instances, so only null gets past this cast; any other argument throws
        // ClassCastException.
        return CredentialProviderPlayServicesImpl.$r8$lambda$McATJhcckTZ1GXTTotrMY9ugoKk(
                this.signal, this.executor, this.continuation, (Void) value);
    }
}
