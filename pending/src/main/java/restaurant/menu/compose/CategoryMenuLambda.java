/*
 * Holds ten values captured at construction and, each time it is invoked with a composer and an
 * Integer, forwards them to CreateMenuListItemCategory. Only flags is altered on the way, and the
 * Integer argument is checked for type but otherwise ignored.
 */
package restaurant.menu.compose;

import android.content.Context;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem;

import app.shoppingcart.RestaurantShoppingCart;
import ui.lazy.list.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders RestaurantListItemsKt.CreateMenuListItemCategory. The two ints play different roles:
 * flags goes through i3_2.b with its low bit set, while flags2 is passed unchanged as the last
 * argument.
 */
public final class CategoryMenuLambda implements Function2 {
    public final Context context;
    public final CategoryMenuItem category;
    public final String title;
    public final RestaurantShoppingCart menuStyle;
    public final s0_2 listState;
    public final Function1 onItemClick;
    public final Function1 onHeaderClick;
    public final boolean isExpanded;
    /**
     * Reaches i3_2.b as flags | 1, so 6 becomes 7 while 7 stays 7.
     */
    public final int flags;
    /**
     * Forwarded as the final int argument with no change, so 0 stays 0.
     */
    public final int flags2;

    /**
     * Stores each argument as is, with no null checks, so a null only surfaces when invoke passes
     * it to CreateMenuListItemCategory.
     */
    public CategoryMenuLambda(Context context, CategoryMenuItem categoryMenuItem, String title, RestaurantShoppingCart menuStyle,
                              s0_2 listState,
                              Function1 onItemClick, Function1 onHeaderClick,
                              boolean expanded,
                              int flags,
                              int flags2) {
        this.context = context;
        this.category = categoryMenuItem;
        this.title = title;
        this.menuStyle = menuStyle;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.onHeaderClick = onHeaderClick;
        this.isExpanded = expanded;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null obj of any other type fails here with a ClassCastException before anything is
        // rendered.
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        int changed = i3_2.b(flags | 1);
        // onItemClick and onHeaderClick share a type, so swapping them here would still compile.
        RestaurantListItemsKt.CreateMenuListItemCategory(context, category, title, menuStyle, listState, onItemClick,
                onHeaderClick, isExpanded, composer, changed, flags2);
        return Unit.INSTANCE;
    }
}
