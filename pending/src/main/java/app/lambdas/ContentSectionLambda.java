package app.lambdas;

public final class ContentSectionLambda implements ve0.p_2 {
    public final x1.j_2 modifier;
    public final int firstValue;
    public final ContentComposable content;
    public final int secondValue;
    public final ContentStyle style;

    /**
     * changed is not stored. invoke always passes 3079 through i3_2.b, whatever was supplied here.
     */
    public ContentSectionLambda(x1.j_2 modifier, int firstValue, ContentComposable content, int secondValue, ContentStyle style, int changed) {
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.content = content;
        this.secondValue = secondValue;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        ((Number) obj2).intValue();
        int i = this.secondValue;
        // secondValue goes in fourth, after content, matching Content's parameter order.
        ContentLayout.Content(this.modifier, this.firstValue, this.content, i, this.style, composer, androidx.compose.runtime.i3_2.b(3079));
        return je0.h0_2.a;
    }
}
