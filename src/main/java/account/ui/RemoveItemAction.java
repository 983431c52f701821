/*
 * Zero-argument callback that passes its stored SimpleDrawerItem to the target's onAction each
 * time it is invoked, then returns Unit.
 */
package account.ui;

import app.drawer.SimpleDrawerItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RemoveItemAction implements Function0 {
    public final ActionHandler2 target;
    public final SimpleDrawerItem item;

    public RemoveItemAction(ActionHandler2 viewModel, SimpleDrawerItem item) {
        this.target = viewModel;
        this.item = item;
    }

    public Object invoke() {
        this.target.onAction(this.item);
        return Unit.INSTANCE;
    }
}
