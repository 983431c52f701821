package app.restaurants.list;

import activationsuccess.SuccessIntent;

import features.activation.success.SuccessViewModelBase;

public final class StateOrEventAction implements ve0.a_2 {
    public final int kind;
    public final Object target;

    public StateOrEventAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0 returns the result of the target's h(). Any other kind sends
        // SuccessIntent.Continue and returns je0.h0_2.a.
        switch (this.kind) {
            case 0:
                return ((i0.s0_2) this.target).h();
            default:
                ((SuccessViewModelBase) this.target).handleIntent(SuccessIntent.Continue.INSTANCE);
                return je0.h0_2.a;
        }
    }
}
