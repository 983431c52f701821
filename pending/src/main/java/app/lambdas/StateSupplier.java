package app.lambdas;

import app.lambdas.rg_2;

public final class StateSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;

    public StateSupplier(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((rg_2) payload).c();
                return kotlin.Unit.INSTANCE;
            default: {
                i0.s0_2 state = (i0.s0_2) payload;
                // Returns a triple built from state.i.b(), state.h() and state.i(), read in that
                // order on each call.
                return new je0.v_2<>(state.i.b(), state.h(), state.i());
            }
        }
    }
}
