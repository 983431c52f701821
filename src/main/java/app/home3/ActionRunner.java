package app.home3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
/**
 * Runs the wrapped action and returns Unit.INSTANCE, dropping whatever the action returned.
 */
public final class ActionRunner implements Function0 {
    public final Function0 content;

    public ActionRunner(Function0 content) {
        this.content = content;
    }

    @Override
    public final Object invoke() {
        this.content.invoke();
        return Unit.INSTANCE;
    }
}
