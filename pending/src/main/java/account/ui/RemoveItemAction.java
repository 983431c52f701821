package account.ui;

import app.drawer.SimpleDrawerItem;

import je0.h0_2;

import ve0.a_2;

public final class RemoveItemAction implements a_2 {
    public final ActionHandler2 target;
    public final SimpleDrawerItem item;

    public RemoveItemAction(ActionHandler2 viewModel, SimpleDrawerItem item) {
        this.target = viewModel;
        this.item = item;
    }

    /**
     * Only forwards the bound item to target.onAction. What happens to it is decided there.
     */
    public Object invoke() {
        this.target.onAction(this.item);
        return h0_2.a;
    }
}
