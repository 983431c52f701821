/*
 * Stores the eleven arguments of a ButtonHelper.Button call and replays that call on each invoke
 * with the composer it is given. The constructor copies every argument to a final field without
 * checks, so a null passes straight through to Button. invoke reads the fields back in declaration
 * order, inserts the composer after content, and recomputes only changedFlags.
 */
package app.lambdas;

/**
 * Runs ButtonHelper.Button again with the captured arguments and the supplied composer.
 */
public final class ButtonLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape outlineShape;
    public final InteractionState interactionState;
    public final DishChoiceSelectionMapper selectionMapper;
    public final a0.f0_2 paddingValues;
    public final androidx.compose.foundation.layout.PaddingValues interactionSource;
    public final kotlin.jvm.functions.Function3 content;
    /**
     * Never modified in place; each invoke ORs bit 0 into a copy, so every invoke sends the same
     * value, e.g. 6 always becomes 7 before updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonLambda(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape outlineShape, InteractionState interactionState, DishChoiceSelectionMapper selectionMapper, a0.f0_2 paddingValues, androidx.compose.foundation.layout.PaddingValues interactionSource, kotlin.jvm.functions.Function3 content, int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.outlineShape = outlineShape;
        this.interactionState = interactionState;
        this.selectionMapper = selectionMapper;
        this.paddingValues = paddingValues;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number; the Number's int value is
        // read and dropped, so it never changes what Button receives.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = this.changedFlags;
        InteractionState interactionState = this.interactionState;
        a0.f0_2 paddingValues = this.paddingValues;
        androidx.compose.foundation.layout.PaddingValues interactionSource = this.interactionSource;
        kotlin.jvm.functions.Function3 function3 = this.content;
        // Bit 0 is forced on in changedFlags; defaultFlags stays as captured. Order must follow
        // Button's signature, with the composer between content and the flag words. The two flag
        // ints share a type, so swapping them compiles silently.
        ButtonHelper.Button(this.onClick, this.modifier, this.enabled, this.outlineShape, interactionState, this.selectionMapper, paddingValues, interactionSource, function3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
        // Returns Unit.INSTANCE once Button returns; an exception from Button propagates to the
        // caller instead.
        return kotlin.Unit.INSTANCE;
    }
}
