/*
 * Binds a fixed index to a Function1 so it can run with no arguments. invoke boxes the index via
 * Integer.valueOf, passes it on and returns Unit, dropping the callback's result.
 */
package app.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackLambda implements Function0<Object> {
    public final Function1 callback;
    public final int index;

    public IntegerCallbackLambda(Function1 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
