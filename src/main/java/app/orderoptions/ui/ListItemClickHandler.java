/*
 * Adapts an index callback to an item callback: the index is looked up in items and that element
 * is passed to onItemClick. Example: index 2 with three items passes the third, and an index
 * outside the list fails in List.get.
 */
package app.orderoptions.ui;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ListItemClickHandler implements Function1 {
    public final Function1 onItemClick;
    public final List items;

    public ListItemClickHandler(Function1 onItemClick, List items) {
        this.onItemClick = onItemClick;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        int iIntValue = (Integer) o;
        Object item = this.items.get(iIntValue);
        this.onItemClick.invoke(item);
        return Unit.INSTANCE;
    }
}
