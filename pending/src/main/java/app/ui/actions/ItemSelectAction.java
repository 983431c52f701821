/*
 * Click action built by ActionListBuilder. It calls the item's d function with the captured s0.h_2
 * and returns Unit.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemSelectAction implements Function0 {

    public final s0.e_2 item;
    public final s0.h_2 state;

    public ItemSelectAction(s0.e_2 item, s0.h_2 state) {
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        s0.h_2 scope = state;
        item.d.invoke(scope);
        return Unit.INSTANCE;
    }
}
