/*
 * Builds a new l_2 on each get() from two s_2 values, one taken from each provider.
 */
package factories;

import gl.b_2;
import gl.d_2;

import factories.l_2;
import factories.s_2;

import ie0.a_2;

public final class PairProviderFactory implements b_2 {

    public final a_2<s_2> apiProvider;
    public final d_2 assetsProvider;

    public PairProviderFactory(d_2 apiProvider, d_2 assetsProvider) {
        this.apiProvider = apiProvider;
        this.assetsProvider = assetsProvider;
    }

    @Override
    public final Object get() {
        s_2 call = this.apiProvider.get();
        // The second provider is untyped, so its value is cast to s_2 before use.
        s_2 utils = (s_2) this.assetsProvider.get();
        return new l_2(call, utils);
    }
}
