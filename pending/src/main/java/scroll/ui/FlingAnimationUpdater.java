/*
 * Advances a fling animation once per frame time. It records the first frame time and derives a
 * play time from the time elapsed since the previous frame. It asks the animation for the new
 * value and velocity, stores both in the shared fling state, and passes the change in value to the
 * block.
 */
package scroll.ui;

import scroll.ui.v3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import animation.core.o_2;

public final class FlingAnimationUpdater implements Function1 {
    public final Function1 $block;
    public final float $scrollStrength;
    public final v3_2 state;

    public FlingAnimationUpdater(v3_2 flingState, float f, Function1 function1) {
        this.state = flingState;
        this.$scrollStrength = f;
        this.$block = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        v3_2 flingState = this.state;
        // Long.MIN_VALUE marks that no frame has been seen yet, so the first call measures zero
        // elapsed time.
        if (flingState.b == Long.MIN_VALUE) {
            flingState.b = longValue;
        }
        o_2 animationVector1D = new o_2(this.state.e);
        // With a strength of 0 the play time comes from the animation's c(...), which avoids
        // dividing by zero. Otherwise the elapsed frame time is divided by the strength and
        // rounded; for example, 32 elapsed with strength 2 gives 16.
        long roundToLong = this.$scrollStrength == 0.0f ? this.state.a.c(new o_2(this.state.e), v3_2.f, this.state.c) : xe0.a_2.c((longValue - this.state.b) / this.$scrollStrength);
        float f = this.state.a.g(roundToLong, animationVector1D, v3_2.f, this.state.c).a;
        this.state.c = this.state.a.d(roundToLong, animationVector1D, v3_2.f, this.state.c);
        this.state.b = longValue;
        v3_2 flingState2 = this.state;
        // The delta is the previous value minus the new one, so when e moves from 10 to 4 the
        // block receives 6.
        float f2 = flingState2.e - f;
        flingState2.e = f;
        this.$block.invoke(Float.valueOf(f2));
        return Unit.INSTANCE;
    }
}
