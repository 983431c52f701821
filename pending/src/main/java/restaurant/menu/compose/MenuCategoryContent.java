/*
 * Replays RestaurantCategoriesTabsKt.CategoryTabItem for one category. The constructor keeps the
 * menu item, a context, a Paint2 value, a c3_2 value and the business type. invoke forwards them
 * in that order, with the received Composer.
 */
package restaurant.menu.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.menu.models.BusinessType;
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem;

import ui.c3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sdk.init.Paint2;

public final class MenuCategoryContent implements Function2 {
    public final CategoryMenuItem item;
    public final Context context;
    public final Paint2 state;
    public final c3_2 dataSource;
    public final BusinessType businessType;

    /**
     * The trailing int argument is not stored, so it has no effect on what invoke passes along.
     */
    public MenuCategoryContent(CategoryMenuItem categoryMenuItem, Context context, Paint2 paint2, c3_2 dataSource, BusinessType businessType, int i) {
        this.item = categoryMenuItem;
        this.context = context;
        this.state = paint2;
        this.dataSource = dataSource;
        this.businessType = businessType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CategoryMenuItem categoryMenuItem = this.item;
        Context context = this.context;
        Paint2 paint2 = this.state;
        c3_2 dataSource = this.dataSource;
        BusinessType businessType = this.businessType;
        // The changed flags are fixed at updateChangedFlags(1) on every invoke and are not derived
        // from any captured value.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        RestaurantCategoriesTabsKt.CategoryTabItem(categoryMenuItem, context, paint2, dataSource, businessType, composer, i);
        return Unit.INSTANCE;
    }
}
