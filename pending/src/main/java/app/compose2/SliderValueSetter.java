/*
 * On each call, reads the current number from valueState, converts it to float and passes it to b
 * on the e2.m1_2 argument.
 */
package app.compose2;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueSetter implements Function1 {

    public final m5_2 valueState;

    public SliderValueSetter(m5_2 valueState) {
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object obj) {
        e2.m1_2 target = (e2.m1_2) obj;

        // The state must hold a Number; any other value fails the cast.
        Number value = (Number) this.valueState.getValue();
        float f = value.floatValue();
        target.b(f);
        return Unit.INSTANCE;
    }
}
