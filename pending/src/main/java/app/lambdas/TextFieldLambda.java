package app.lambdas;

/**
 * Runs CardComponent.render again with the same captured arguments and the supplied composer, so a
 * recomposition repeats the original call.
 */
public final class TextFieldLambda implements ve0.p_2 {
    public final CardComponent component;
    public final String text;
    public final ve0.p_2 innerContent;
    public final boolean enabled;
    public final boolean singleLine;
    public final n3.w0_2 textStyle;
    public final e0.l_2 selectionState;
    public final boolean isError;
    public final ve0.p_2 labelContent;
    public final ve0.p_2 placeholderContent;
    public final ve0.p_2 leadingContent;
    public final ve0.p_2 trailingContent;
    public final ve0.p_2 prefixContent;
    public final ve0.p_2 suffixContent;
    public final SurfaceColors surfaceColors;
    public final g0.x2_2 interactionSource;
    public final q1.j_2 composableLambda;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Fields follow render's parameter order. changedFlags, changedFlags1 and defaultFlags are bit
     * masks that are passed on.
     */
    public TextFieldLambda(CardComponent component, String text, ve0.p_2 innerContent, boolean enabled, boolean singleLine, n3.w0_2 textStyle, e0.l_2 selectionState, boolean isError, ve0.p_2 labelContent, ve0.p_2 placeholderContent, ve0.p_2 leadingContent, ve0.p_2 trailingContent, ve0.p_2 prefixContent, ve0.p_2 suffixContent, SurfaceColors surfaceColors, g0.x2_2 interactionSource, q1.j_2 composableLambda, int changedFlags, int changedFlags1, int defaultFlags) {
        this.component = component;
        this.text = text;
        this.innerContent = innerContent;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.selectionState = selectionState;
        this.isError = isError;
        this.labelContent = labelContent;
        this.placeholderContent = placeholderContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.prefixContent = prefixContent;
        this.suffixContent = suffixContent;
        this.surfaceColors = surfaceColors;
        this.interactionSource = interactionSource;
        this.composableLambda = composableLambda;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.r_2 composable = (androidx.compose.runtime.r_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set only in the first flag word; changedFlags1 goes through i3_2.b unchanged.
        int changed = androidx.compose.runtime.i3_2.b(this.changedFlags | 1);
        int changed1 = androidx.compose.runtime.i3_2.b(this.changedFlags1);
        // Order must match render's signature exactly. The label, placeholder, leading, trailing,
        // prefix and suffix slots all take ve0.p_2, so swapping two of them still compiles but
        // puts content in the wrong slot.
        this.component.render(this.text, this.innerContent, this.enabled, this.singleLine, this.textStyle, this.selectionState, this.isError, this.labelContent, this.placeholderContent, this.leadingContent, this.trailingContent, this.prefixContent, this.suffixContent, this.surfaceColors, this.interactionSource, this.composableLambda, composable, changed, changed1, this.defaultFlags);
        return je0.h0_2.a;
    }
}
