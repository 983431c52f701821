/*
 * Replays ContentLayout.Icon with the captured modifier and the composer given to invoke; the
 * second invoke argument must be a Number, and its value is ignored.
 */
package app.lambdas;

public final class IconLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;

    /**
     * changed is not stored. invoke always passes 7 through i3_2.b.
     */
    public IconLambda(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ContentLayout.Icon(this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
        return kotlin.Unit.INSTANCE;
    }
}
