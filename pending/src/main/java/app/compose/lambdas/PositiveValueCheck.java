/*
 * Reports whether the int in the captured o3_2's state a is above zero, reading it anew on every
 * call.
 */
package app.compose.lambdas;

import app.compose.lambdas.o3_2;
import kotlin.jvm.functions.Function0;

public final class PositiveValueCheck implements a_2 {
    public final o3_2 state;

    public PositiveValueCheck(o3_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Zero and negative values give false.
        return Boolean.valueOf(this.state.a.getIntValue() > 0);
    }
}
