/*
 * Returns the second element of a HomeScreenState's lazily computed results pair, cast to String,
 * or null when the pair is null; reading the pair forces the lazy value.
 */
package app.home;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
public final class ValueTextLambda implements Function0 {
    public final HomeScreenState state;

    public ValueTextLambda(HomeScreenState homeScreenState) {
        this.state = homeScreenState;
    }

    @Override
    public final Object invoke() {
        Pair pair = (Pair) ((Lazy) this.state.results).getValue();
        if (pair != null) {
            return (String) pair.b;
        }
        return null;
    }
}
