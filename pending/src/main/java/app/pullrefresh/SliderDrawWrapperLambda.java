/*
 * A two-argument function that, given a Composer, calls pullRefreshIndicator again with the five
 * values captured at construction and always returns Unit.INSTANCE.
 */
package app.pullrefresh;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls pullRefreshIndicator again with the captured arguments. The incoming int is cast but
 * ignored, and fixed flags from RecomposeScopeImplKt.updateChangedFlags(65) are passed instead.
 */
public final class SliderDrawWrapperLambda implements Function2 {
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed as the fourth argument, just before endSize, so swapping the two longs would silently
     * swap their roles.
     */
    public final long startSize;
    public final PullRefreshState state;
    public final long endSize;

    /**
     * The trailing changed argument is not stored, so the only flags passed on are the ones
     * computed in invoke.
     */
    public SliderDrawWrapperLambda(boolean enabled, PullRefreshState state, androidx.compose.ui.Modifier modifier, long startSize, long endSize, int changed) {
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.startSize = startSize;
        this.endSize = endSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(65);
        RefreshIndicator.pullRefreshIndicator(this.enabled, this.state, this.modifier, this.startSize, this.endSize, composer, flags);
        return Unit.INSTANCE;
    }
}
