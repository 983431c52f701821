/*
 * Re-invokes DishRow with the captured dish and checkout flag, so Compose can run the row again on
 * its own.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.dish.models.Dish;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DishContent implements Function2 {
    public final /* synthetic */ Dish $isTemplateHeperStation;
    public final /* synthetic */ boolean $shouldCheckout;

    public DishContent(Dish dish, boolean shouldCheckout, int i) {
        this.$isTemplateHeperStation = dish;
        this.$shouldCheckout = shouldCheckout;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags are ignored, and the getClass call above only throws on a null value.
        // updateChangedFlags(1) sets just the lowest bit.
        DishesContentKt.DishRow(this.$isTemplateHeperStation, this.$shouldCheckout, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
