package app.home;

import je0.k;
import je0.p_2;

public final class ValueTextLambda implements ve0.a_2 {
    public final HomeScreenState state;

    public ValueTextLambda(HomeScreenState homeScreenState) {
        this.state = homeScreenState;
    }

    @Override
    public final Object invoke() {
        // Returns the pair's second component as text, or null while results holds no pair.
        p_2 pair = (p_2) ((k) this.state.results).getValue();
        if (pair != null) {
            return (String) pair.b;
        }
        return null;
    }
}
