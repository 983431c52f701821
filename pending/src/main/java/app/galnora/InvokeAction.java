package app.galnora;

public final class InvokeAction implements ve0.a_2 {
    public final ve0.a_2 action;

    public InvokeAction(ve0.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The wrapped action's result is discarded; je0.h0_2.a is always returned.
        this.action.invoke();
        return je0.h0_2.a;
    }
}
