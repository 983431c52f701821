/*
 * Captures the whole argument list of LargeComposeContent.render so the call can be made again
 * later with the same values; invoke reads the changed value it gets but does not use it.
 */
package app.draggable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import sdk.init.OutlineShape;

/**
 * Holds every argument of LargeComposeContent.render and replays them in the same order, with the
 * composer placed before the two flag values.
 */
public final class LargeComposeWrapper implements kotlin.jvm.functions.Function2 {
    public final lambdas.ComposableLambda style;
    public final ui.Modifier2 source;
    public final LocationStatusProvider options;
    public final boolean enabled;
    public final OutlineShape shape;
    public final float elevation;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final lambdas.ComposableLambda padding;
    /**
     * Changed bits from the original call; invoke runs them through updateChangedFlags each time.
     */
    public final int flags;
    public final int extraFlags;

    /**
     * Stores each reference as given, with no checks, so the wrapper shares its objects with the
     * caller.
     */
    public LargeComposeWrapper(lambdas.ComposableLambda style, ui.Modifier2 source, LocationStatusProvider options, boolean enabled, OutlineShape shape, float elevation, long backgroundColor, long contentColor, long borderColor, lambdas.ComposableLambda padding, int flags, int extraFlags) {
        this.style = style;
        this.source = source;
        this.options = options;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.padding = padding;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any argument other than a Composer fails here with ClassCastException.
        Composer composer = (Composer)composerArg;
        ((Integer) changedArg).intValue();
        // Forcing bit 0 on changes flags 4 to 5 and leaves flags 5 as 5. extraFlags is passed
        // through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Order must follow render's parameters: backgroundColor, contentColor and borderColor are
        // all longs, so swapping two would still compile but mix up the colors.
        LargeComposeContent.render(this.style, this.source, this.options, this.enabled, this.shape, this.elevation, this.backgroundColor, this.contentColor, this.borderColor, this.padding, composer, changedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
