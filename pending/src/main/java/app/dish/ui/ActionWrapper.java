package app.dish.ui;

import je0.h0_2;

public final class ActionWrapper implements ve0.a_2 {
    public final ve0.a_2 priceFormat;

    public ActionWrapper(ve0.a_2 priceFormat) {
        this.priceFormat = priceFormat;
    }

    @Override // ve0.a_2
    public final Object invoke() {
        // The wrapped action's return value is discarded; h0_2.a is returned instead.
        this.priceFormat.invoke();
        return h0_2.a;
    }
}
