/*
 * Each invoke passes the fixed string "production" to the stored onSelect callback, ignores
 * onSelect's result and returns Unit.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class ProductionEnvironmentAction implements Function0 {
    public final Function1 onSelect;

    public ProductionEnvironmentAction(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke("production");
        return Unit.INSTANCE;
    }
}
