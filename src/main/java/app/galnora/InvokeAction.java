package app.galnora;

public final class InvokeAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public InvokeAction(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The wrapped action's result is discarded; Unit.INSTANCE is always returned.
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
