package app.compose.components;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to ClickableRestaurantCard with the captured arguments; changed is not stored.
 */
public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final q1.j_2 modifier;

    public ToggleLambda(boolean enabled, Function0 onClick, q1.j_2 modifier, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).getClass();
        RestaurantCardListItemUiKt.ClickableRestaurantCard(this.enabled, this.onClick, this.modifier, composerFactory, i3_2.b(385));
        return Unit.INSTANCE;
    }
}
