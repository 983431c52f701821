/*
 * Builds a new hl.o_2 on each get() from a CoroutineContext, a k1_2 session and a z5.k value, each
 * fetched from its own provider in that order.
 */
package factories;

import kotlin.coroutines.CoroutineContext;
import sessions.k1_2;

import gl.b_2;
import gl.c_2;
import gl.d_2;

import ie0.a_2;

public final class ReportProviderFactory implements b_2 {

    public final a_2<CoroutineContext> scopeProvider;
    public final a_2<k1_2> sessionsProvider;
    public final d_2 modelProvider;

    public ReportProviderFactory(c_2 scopeProvider, d_2 sessionsProvider, d_2 modelProvider) {
        this.scopeProvider = scopeProvider;
        this.sessionsProvider = sessionsProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public final Object get() {
        CoroutineContext scope = this.scopeProvider.get();
        k1_2 session = this.sessionsProvider.get();
        // The model provider is untyped, so its value is cast to z5.k; any other type fails here.
        z5.k dest = (z5.k) this.modelProvider.get();
        return new hl.o_2(scope, session, dest);
    }
}
