package app.ui.screens;

public final class ScopedStateFunction implements ve0.q_2 {
    public final ve0.a_2 isVisible;
    public final boolean mirrored;

    public ScopedStateFunction(ve0.a_2 isVisible, boolean mirrored) {
        this.isVisible = isVisible;
        this.mirrored = mirrored;
    }

    @Override
    public final Object invoke(Object modifierObject, Object composerObject, Object changedObject) {
        x1.j_2 modifier = (x1.j_2) modifierObject;
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerObject;
        // This group must be closed before returning, or the composer's group nesting breaks.
        composer.P(-196777734);
        long color = ((SelectionColors) composer.Q(SelectionColorsKt.LocalSelectionColors)).handleColor;
        boolean colorChanged = composer.f(color);
        ve0.a_2 isVisible = this.isVisible;
        boolean visibleChanged = colorChanged | composer.O(isVisible);
        boolean mirrored = this.mirrored;
        // The mapper is rebuilt when any of the three checks is true or the slot is still empty.
        // Otherwise the cached instance is reused.
        boolean invalid = visibleChanged | composer.c(mirrored);
        Object cached = composer.B();
        if (invalid || cached == androidx.compose.runtime.r_2.a_2.a) {
            cached = new OffsetMapper(color, isVisible, mirrored);
            composer.u(cached);
        }
        x1.j_2 result = b2.o_2.b(modifier, (ve0.l_2) cached);
        composer.J();
        return result;
    }
}
