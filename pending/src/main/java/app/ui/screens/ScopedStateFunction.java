/*
 * Modifier lambda that attaches a cached drawing of the selection handle. It reads handleColor
 * from the LocalSelectionColors composition local. It then remembers an OffsetMapper for the
 * current color, isVisible and mirrored values and passes it with the incoming modifier to
 * b2.o_2.b. A new OffsetMapper is made only when one of the three composer checks reports true or
 * the slot is empty, so an unchanged set reuses the same builder.
 */
package app.ui.screens;

public final class ScopedStateFunction implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function0 isVisible;
    public final boolean mirrored;

    public ScopedStateFunction(kotlin.jvm.functions.Function0 isVisible, boolean mirrored) {
        this.isVisible = isVisible;
        this.mirrored = mirrored;
    }

    @Override
    public final Object invoke(Object modifierObject, Object composerObject, Object changedObject) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) modifierObject;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // The replace group holds the remembered slot, so startReplaceGroup and endReplaceGroup
        // must stay paired around it.
        composer.startReplaceGroup(-196777734);
        long color = ((SelectionColors) composer.consume(SelectionColorsKt.LocalSelectionColors)).handleColor;
        boolean colorChanged = composer.f(color);
        kotlin.jvm.functions.Function0 isVisible = this.isVisible;
        // The results are joined with the non-short-circuit |, so each of the three composer calls
        // runs on every composition and always in the same order.
        boolean visibleChanged = colorChanged | composer.changed(isVisible);
        boolean mirrored = this.mirrored;
        boolean invalid = visibleChanged | composer.c(mirrored);
        Object cached = composer.rememberedValue();
        if (invalid || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            cached = new OffsetMapper(color, isVisible, mirrored);
            composer.updateRememberedValue(cached);
        }
        androidx.compose.ui.Modifier result = b2.o_2.b(modifier, (kotlin.jvm.functions.Function1) cached);
        composer.endReplaceGroup();
        return result;
    }
}
