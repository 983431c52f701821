/*
 * Captures a Dish, the l_2 and n_2 values and a menu BusinessType and, when invoked with a
 * composer, renders DishImageSection.DishImage with them in that order.
 */
package app.dish.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.Dish;
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType;

import gc0.l_2;
import gc0.n_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DishSectionContent implements Function2 {
    public final Dish businessType;
    public final int flags;
    public final l_2 scope;
    public final n_2 sink;
    public final BusinessType menuBusinessType;

    public DishSectionContent(Dish businessType, l_2 scope, n_2 sink, BusinessType menuBusinessType, int flags) {
        this.businessType = businessType;
        this.scope = scope;
        this.sink = sink;
        this.menuBusinessType = menuBusinessType;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // The changed argument must be a non-null Integer or the unboxing above throws; the flags
        // sent on are built from the stored flags with bit 0 set, so 2 becomes 3.
        int b = i3_2.b(this.flags | 1);
        DishImageSection.DishImage(this.businessType, this.scope, this.sink, this.menuBusinessType, composerFactory, b);
        return Unit.INSTANCE;
    }
}
