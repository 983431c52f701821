package app.lambdas;

public final class IconLambda implements ve0.p_2 {
    public final x1.j_2 modifier;

    /**
     * changed is not stored. invoke always passes 7 through i3_2.b.
     */
    public IconLambda(x1.j_2 modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        ((Number) obj2).intValue();
        ContentLayout.Icon(this.modifier, composer, androidx.compose.runtime.i3_2.b(7));
        return je0.h0_2.a;
    }
}
