/*
 * Replays a ContentLayout.Content call with five captured arguments and the composer passed to
 * invoke. Unlike those arguments, the flag word comes from a constant, so every invoke sends
 * Content the same updateChangedFlags result.
 */
package app.lambdas;

public final class ContentSectionLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int firstValue;
    public final ContentComposable content;
    public final int secondValue;
    public final ContentStyle style;

    /**
     * changed is not stored. invoke always passes 3079 through i3_2.b, whatever was supplied here.
     */
    public ContentSectionLambda(androidx.compose.ui.Modifier modifier, int firstValue, ContentComposable content, int secondValue, ContentStyle style, int changed) {
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.content = content;
        this.secondValue = secondValue;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; its int value is read and ignored, so it never
        // adjusts the constant flag word.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = this.secondValue;
        // secondValue goes in fourth, after content, matching Content's parameter order.
        ContentLayout.Content(this.modifier, this.firstValue, this.content, i, this.style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3079));
        return kotlin.Unit.INSTANCE;
    }
}
