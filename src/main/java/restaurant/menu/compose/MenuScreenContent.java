/*
 * Replays OrderValidationDialogsKt.showValidationDialog with a RestaurantError, two Function0
 * callbacks and a Function1 captured at construction, plus the Composer received by invoke.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuScreenContent implements Function2 {
    public final RestaurantError content;
    public final Function0 onBack;
    public final Function0 onClick;
    public final Function1 onChange;
    /**
     * Holds the caller's changed flags. invoke ORs in 1 before updateChangedFlags, so a stored 0
     * is passed in as 1.
     */
    public final int changed;

    public MenuScreenContent(RestaurantError restaurantError, Function0 onBack, Function0 onClick, Function1 onChange, int changed) {
        this.content = restaurantError;
        this.onBack = onBack;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        RestaurantError restaurantError = this.content;
        Function0 function0 = this.onBack;
        Function0 function02 = this.onClick;
        Function1 function1 = this.onChange;
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OrderValidationDialogsKt.showValidationDialog(restaurantError, function0, function02, function1, composer, i);
        return Unit.INSTANCE;
    }
}
