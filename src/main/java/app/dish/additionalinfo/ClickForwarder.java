/*
 * Wraps a callback so that invoking the wrapper calls it once and always returns Unit.
 */
package app.dish.additionalinfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClickForwarder implements Function0 {
    public final Function0 onClick;

    public ClickForwarder(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
