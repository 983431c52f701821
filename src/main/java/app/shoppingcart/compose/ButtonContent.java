/*
 * Replays an empty-cart render: each invoke passes the stored modifier and onClick, with the
 * composer from the first argument, to CartScreens.renderEmptyCart.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls renderEmptyCart again with the stored click handler and modifier. The flags passed are
 * always RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ButtonContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;

    /**
     * The int argument is not stored. The parameter order also differs from renderEmptyCart, which
     * takes the modifier first.
     */
    public ButtonContent(int i, Function0 onClick, Modifier modifier2) {
        this.modifier = modifier2;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        // The second invoke argument is ignored, so the caller's flags never reach
        // renderEmptyCart.
        CartScreens.renderEmptyCart(this.modifier, this.onClick, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
