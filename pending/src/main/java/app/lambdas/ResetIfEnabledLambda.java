package app.lambdas;

public final class ResetIfEnabledLambda implements ve0.a_2 {
    public final boolean enabled;
    public final c2.d0_2 controller;

    public ResetIfEnabledLambda(boolean enabled, c2.d0_2 controller) {
        this.enabled = enabled;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // enabled is fixed at construction. When it is false, invoking does nothing.
        if (this.enabled) {
            c2.d0_2.a(this.controller);
        }
        return je0.h0_2.a;
    }
}
