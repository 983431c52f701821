/*
 * Captures every argument of RestaurantCategoriesTabs except the composer and its changed value,
 * and makes that call when invoked. Because all fields are final, an instance always renders the
 * same list, styles, list state and business type.
 */
package restaurant.menu.compose;

import android.content.Context;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.restaurants.menu.models.BusinessType;

import java.util.List;

import ui.lazy.list.s0_2;
import j0.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuListLambda implements Function2 {
    public final Context context;
    public final List items;
    public final s0_2 styles;
    public final u0_2 listState;
    public final int flags;
    public final BusinessType businessType;
    public final Function1 onItemClick;
    public final int flags2;

    public MenuListLambda(Context context, List list, s0_2 styles, u0_2 listState, int flags, BusinessType businessType, Function1 onItemClick, int changed, int flags2) {
        this.context = context;
        this.items = list;
        this.styles = styles;
        this.listState = listState;
        this.flags = flags;
        this.businessType = businessType;
        this.onItemClick = onItemClick;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // changed is always i3_2.b(1), while flags and flags2 reach RestaurantCategoriesTabs
        // exactly as they were captured.
        final int changed = i3_2.b(1);
        RestaurantCategoriesTabsKt.RestaurantCategoriesTabs(context, items, styles, listState, flags, businessType,
                onItemClick, composer, changed, flags2);
        return Unit.INSTANCE;
    }
}
