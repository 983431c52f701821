/*
 * Builds a new hl.b_2 around a Context on each get().
 */
package factories;

import android.content.Context;

import gl.b_2;
import gl.c_2;

public final class ContextProviderFactory implements b_2 {

    public final c_2 contextProvider;

    public ContextProviderFactory(c_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Reads the provider's field a directly, not through get(), and casts it to Context.
        Context context = (Context) this.contextProvider.a;
        return new hl.b_2(context);
    }
}
