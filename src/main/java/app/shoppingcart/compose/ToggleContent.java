/*
 * Replays the submit button: each invoke passes the stored enabled flag and onClick handler, with
 * the composer from the first argument, to CartScreens.renderSubmitButton.
 */
package app.shoppingcart.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls renderSubmitButton again with the stored enabled flag and handler, always passing
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The leading int is dropped; only the handler and the enabled flag are kept.
     */
    public ToggleContent(int i, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        // The second invoke argument is not read, so the enabled flag changes only when a new
        // instance is built.
        CartScreens.renderSubmitButton(this.enabled, this.onClick, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
