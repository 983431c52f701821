package app.dish.ui;

import je0.h0_2;

public final class RepeatAction implements ve0.a_2 {
    public final int mode;
    public final ve0.a_2 action;

    public RepeatAction(ve0.a_2 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override // ve0.a_2
    public final Object invoke() {
        // Both branches run the action once, so mode does not change behaviour.
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return h0_2.a;
            default:
                this.action.invoke();
                return h0_2.a;
        }
    }
}
