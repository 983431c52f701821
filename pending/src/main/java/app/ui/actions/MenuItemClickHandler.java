/*
 * Menu click listener that passes the callback's session to the item's d function.
 */
package app.ui.actions;

import android.view.MenuItem;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {

    public final s0.e_2 item;
    public final TextActionModeHost.MenuCallback action;

    public MenuItemClickHandler(s0.e_2 item, TextActionModeHost.MenuCallback action) {
        this.item = item;
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        item.d.invoke(action.session);
        // Returning true marks the click as consumed, so Android runs no further handling for it.
        return true;
    }
}
