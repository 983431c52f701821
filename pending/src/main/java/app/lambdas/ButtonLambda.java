package app.lambdas;

/**
 * Runs ButtonHelper.Button again with the captured arguments and the supplied composer.
 */
public final class ButtonLambda implements ve0.p_2 {
    public final ve0.a_2 onClick;
    public final x1.j_2 modifier;
    public final boolean enabled;
    public final e2.g2_2 outlineShape;
    public final InteractionState interactionState;
    public final DishChoiceSelectionMapper selectionMapper;
    public final a0.f0_2 paddingValues;
    public final g0.x2_2 interactionSource;
    public final ve0.q_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonLambda(ve0.a_2 onClick, x1.j_2 modifier, boolean enabled, e2.g2_2 outlineShape, InteractionState interactionState, DishChoiceSelectionMapper selectionMapper, a0.f0_2 paddingValues, g0.x2_2 interactionSource, ve0.q_2 content, int changedFlags, int defaultFlags) {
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
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        ((Number) obj2).intValue();
        int i = this.changedFlags;
        InteractionState interactionState = this.interactionState;
        a0.f0_2 paddingValues = this.paddingValues;
        g0.x2_2 interactionSource = this.interactionSource;
        ve0.q_2 function3 = this.content;
        // Bit 0 is forced on in changedFlags; defaultFlags stays as captured. Order must follow
        // Button's signature, with the composer between content and the flag words. The two flag
        // ints share a type, so swapping them compiles silently.
        ButtonHelper.Button(this.onClick, this.modifier, this.enabled, this.outlineShape, interactionState, this.selectionMapper, paddingValues, interactionSource, function3, composer, androidx.compose.runtime.i3_2.b(i | 1), this.defaultFlags);
        return je0.h0_2.a;
    }
}
