/*
 * Defers a RestaurantCardListItemUiKt.ClickableRestaurantCard call with an enabled flag, a click
 * handler and a ComposableLambdaImpl passed on as a Function2.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl modifier;

    public ToggleLambda(boolean enabled, Function0 onClick, androidx.compose.runtime.internal.ComposableLambdaImpl modifier, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws at the cast or getClass.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored ComposableLambdaImpl is cast to Function2 for the call, and the flags are a
        // fixed constant.
        RestaurantCardListItemUiKt.ClickableRestaurantCard(this.enabled, this.onClick, (Function2) this.modifier, composerFactory, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
