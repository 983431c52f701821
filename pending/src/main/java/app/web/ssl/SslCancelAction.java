/*
 * As a no-argument callback, cancels the held SslErrorHandler when one was given and then tells
 * the client's current fragment, treated as a WebFragment, that the SSL error was cancelled.
 */
package app.web.ssl;

import kotlin.jvm.functions.Function0;
import android.webkit.SslErrorHandler;

import fragment.BaseFragment;

import lang.Unit;

public final class SslCancelAction implements Function0 {
    public final SslErrorHandler handler;
    public final WebClient client;

    public SslCancelAction(SslErrorHandler sslErrorHandler, WebClient client) {
        this.handler = sslErrorHandler;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        BaseFragment baseFragment;
        SslErrorHandler sslErrorHandler = this.handler;
        // A null handler is skipped, but the fragment is still notified when the client has one.
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
        if ((baseFragment = this.client.fragment) != null) {
            ((WebFragment)baseFragment).onSslErrorCancelled();
        }
        return Unit.INSTANCE;
    }
}
