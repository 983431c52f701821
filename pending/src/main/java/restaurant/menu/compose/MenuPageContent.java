/*
 * Replays RestaurantCategoriesTabsKt.RestaurantCategoriesTabs with values captured at
 * construction: a context, an item list, s0_2 and u0_2 values, the selected tab index, the
 * business type and a selection callback. The Composer received by invoke is added to the call.
 */
package restaurant.menu.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.menu.models.BusinessType;

import ui.lazy.list.s0_2;
import j0.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class MenuPageContent implements Function2 {
    public final Context context;
    public final List items;
    public final s0_2 menuState;
    public final u0_2 actions;
    public final int selectedTab;
    public final BusinessType businessType;
    public final Function1 onSelect;
    /**
     * Holds the last constructor argument, which is passed unchanged as the final argument of
     * RestaurantCategoriesTabs, after the changed flags.
     */
    public final int defaultFlags;

    /**
     * The i2 argument is not stored. Only i3 is kept, as defaultFlags.
     */
    public MenuPageContent(Context context, List list, s0_2 menuState, u0_2 actions, int i, BusinessType businessType, Function1 function1, int i2, int i3) {
        this.context = context;
        this.items = list;
        this.menuState = menuState;
        this.actions = actions;
        this.selectedTab = i;
        this.businessType = businessType;
        this.onSelect = function1;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Context context = this.context;
        List list = this.items;
        s0_2 menuState = this.menuState;
        u0_2 actions = this.actions;
        int i = this.selectedTab;
        BusinessType businessType = this.businessType;
        Function1 function1 = this.onSelect;
        // The changed flags are always updateChangedFlags(1), whatever the outer call's flags
        // were. defaultFlags is still forwarded exactly as captured.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
        RestaurantCategoriesTabsKt.RestaurantCategoriesTabs(context, list, menuState, actions, i, businessType, function1, composer, i2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
