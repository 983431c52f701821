/*
 * On each frame time, hands the value accumulated in the shared state's e to the block and resets
 * it to zero, so each pending amount is delivered once.
 */
package scroll.ui;

import scroll.ui.v3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlingVelocityReporter implements Function1 {
    public final Function1 $block;
    public final v3_2 state;

    public FlingVelocityReporter(v3_2 flingState, Function1 function1) {
        this.state = flingState;
        this.$block = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        v3_2 flingState = this.state;
        float f = flingState.e;
        // Because e is reset before the block runs, a call made from inside the block sees zero.
        flingState.e = 0.0f;
        this.$block.invoke(Float.valueOf(f));
        return Unit.INSTANCE;
    }
}
