/*
 * Stores the nine arguments of a ButtonHelper.IconButton call and replays that call on each invoke
 * with the composer it is given. Fields are copied from the constructor unchanged and never
 * reassigned. invoke reads them in declaration order, places the composer after content, and
 * alters only changedFlags. Compared with ButtonLambda, there is no selectionMapper or
 * paddingValues.
 */
package app.lambdas;

/**
 * Runs ButtonHelper.IconButton again with the captured arguments and the supplied composer.
 */
public final class IndicatorLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape outlineShape;
    public final InteractionState interactionState;
    public final androidx.compose.foundation.layout.PaddingValues interactionSource;
    public final kotlin.jvm.functions.Function3 content;
    /**
     * Each invoke ORs bit 0 into a copy of this value, so the field stays as captured; e.g. 2 is
     * sent to updateChangedFlags as 3.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public IndicatorLambda(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape outlineShape, InteractionState interactionState, androidx.compose.foundation.layout.PaddingValues interactionSource, kotlin.jvm.functions.Function3 content, int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.outlineShape = outlineShape;
        this.interactionState = interactionState;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; its int value is read and discarded.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = this.changedFlags;
        InteractionState interactionState = this.interactionState;
        androidx.compose.foundation.layout.PaddingValues interactionSource = this.interactionSource;
        kotlin.jvm.functions.Function3 function3 = this.content;
        // Bit 0 is forced on in changedFlags; defaultFlags passes unchanged. Order must follow
        // IconButton's signature, with the composer between content and the two flag ints, which
        // share a type, so swapping them compiles.
        ButtonHelper.IconButton(this.onClick, this.modifier, this.enabled, this.outlineShape, interactionState, interactionSource, function3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
        // Returns Unit.INSTANCE after IconButton returns.
        return kotlin.Unit.INSTANCE;
    }
}
