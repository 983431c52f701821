/*
 * Runs the wrapped Function0 on each invoke, discarding whatever it returns and always returning
 * Unit instead.
 */
package app.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapperLambda implements Function0<Object> {
    public final Function0 action;

    public ActionWrapperLambda(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
