/*
 * Function1 that ignores its density argument and returns the supplier's result. The supplier is
 * called again on every invoke, so the result is never cached.
 */
package app.ui.screens;

public final class MapToDensityFunction implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 supplier;

    public MapToDensityFunction(kotlin.jvm.functions.Function0 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object density) {
        return this.supplier.invoke();
    }
}
