/*
 * Composable callback that calls CardActivationScreensKt.LoadingIndicator again with the stored
 * enabled flag.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {

    /**
     * Set once at construction, so every invoke draws with this same value.
     */
    public final boolean enabled;

    /**
     * The int argument is dropped; LoadingIndicator always gets RecomposeScopeImplKt.updateChangedFlags(1) along with the enabled
     * flag.
     */
    public FlagContent(boolean enabled, int i) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        CardActivationScreensKt.LoadingIndicator(enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
