package app.restaurants.list;

import androidx.compose.runtime.a5_2;

public final class FalseStateProvider implements ve0.a_2 {
    @Override
    public final Object invoke() {
        // Every call passes Boolean.FALSE to a5_2.g and returns its result.
        Boolean value = Boolean.FALSE;
        return a5_2.g(value);
    }
}
