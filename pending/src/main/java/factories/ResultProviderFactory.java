/*
 * Builds a new hl.f_2 on each get() from an el.b_2 session and a CoroutineContext.
 */
package factories;

import kotlin.coroutines.CoroutineContext;
import gl.b_2;
import gl.c_2;
import gl.d_2;

import ie0.a_2;

public final class ResultProviderFactory implements b_2 {

    public final a_2<el.b_2> sessionProvider;
    public final c_2 scopeProvider;

    /**
     * Parameter order is scope then session, while hl.f_2 takes session then scope.
     */
    public ResultProviderFactory(c_2 scopeProvider, d_2 sessionProvider) {
        this.sessionProvider = sessionProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        el.b_2 session = this.sessionProvider.get();
        // The scope is read from the provider's field a directly, not through get().
        CoroutineContext scope = (CoroutineContext) this.scopeProvider.a;
        return new hl.f_2(session, scope);
    }
}
