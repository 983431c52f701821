package app.dish.ui;

import kotlin.Unit;

public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 priceFormat;

    public ActionWrapper(kotlin.jvm.functions.Function0 priceFormat) {
        this.priceFormat = priceFormat;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The wrapped action's return value is discarded; Unit.INSTANCE is returned instead.
        this.priceFormat.invoke();
        return Unit.INSTANCE;
    }
}
