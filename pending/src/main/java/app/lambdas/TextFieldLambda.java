/*
 * Calls CardComponent.render again with every captured argument when Compose runs this as a
 * two-argument callback receiving a Composer and an int. Two changed-flag words are rebuilt on
 * each call: the first with bit 0 ORed in, the second as stored. defaultFlags passes through
 * unchanged, and the int argument is cast but never used.
 */
package app.lambdas;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final CardComponent component;
    public final String text;
    public final kotlin.jvm.functions.Function2 innerContent;
    public final boolean enabled;
    public final boolean singleLine;
    /**
     * Despite its name, this field holds a VisualTransformation, passed to render right after
     * singleLine.
     */
    public final androidx.compose.ui.text.input.VisualTransformation textStyle;
    /**
     * Holds a MutableInteractionSource, passed to render right after textStyle.
     */
    public final androidx.compose.foundation.interaction.MutableInteractionSource selectionState;
    public final boolean isError;
    public final kotlin.jvm.functions.Function2 labelContent;
    public final kotlin.jvm.functions.Function2 placeholderContent;
    public final kotlin.jvm.functions.Function2 leadingContent;
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final kotlin.jvm.functions.Function2 prefixContent;
    public final kotlin.jvm.functions.Function2 suffixContent;
    public final SurfaceColors surfaceColors;
    /**
     * Holds PaddingValues, passed to render right after surfaceColors.
     */
    public final androidx.compose.foundation.layout.PaddingValues interactionSource;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda;
    public final int changedFlags;
    /**
     * The second changed-flag word, converted by updateChangedFlags without bit 0 being set.
     */
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * The parameters follow render's argument order, so each field maps across by position.
     */
    public TextFieldLambda(CardComponent component, String text, kotlin.jvm.functions.Function2 innerContent, boolean enabled, boolean singleLine, androidx.compose.ui.text.input.VisualTransformation textStyle, androidx.compose.foundation.interaction.MutableInteractionSource selectionState, boolean isError, kotlin.jvm.functions.Function2 labelContent, kotlin.jvm.functions.Function2 placeholderContent, kotlin.jvm.functions.Function2 leadingContent, kotlin.jvm.functions.Function2 trailingContent, kotlin.jvm.functions.Function2 prefixContent, kotlin.jvm.functions.Function2 suffixContent, SurfaceColors surfaceColors, androidx.compose.foundation.layout.PaddingValues interactionSource, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int changedFlags, int changedFlags1, int defaultFlags) {
        this.component = component;
        this.text = text;
        this.innerContent = innerContent;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.selectionState = selectionState;
        // enabled, singleLine and isError are all booleans, so they carry the same swap risk as
        // the Function2 content slots.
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
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Only the first word gets bit 0, so a changedFlags of 8 becomes 9 before conversion,
        // while changedFlags1 is converted as stored.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // Order must match render's signature exactly. The label, placeholder, leading, trailing,
        // prefix and suffix slots all take kotlin.jvm.functions.Function2, so swapping two of them still compiles but
        // puts content in the wrong slot.
        this.component.render(this.text, this.innerContent, this.enabled, this.singleLine, this.textStyle, this.selectionState, this.isError, this.labelContent, this.placeholderContent, this.leadingContent, this.trailingContent, this.prefixContent, this.suffixContent, this.surfaceColors, this.interactionSource, this.composableLambda, composable, changed, changed1, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
