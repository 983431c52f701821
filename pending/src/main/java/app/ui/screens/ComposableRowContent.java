package app.ui.screens;

public final class ComposableRowContent implements ve0.p_2 {
    public final x1.j_2 modifier;
    public final ve0.a_2 callback;
    public final boolean enabled;
    public final int changedFlags;

    public ComposableRowContent(int changedFlags, ve0.a_2 callback, x1.j_2 modifier, boolean enabled) {
        this.modifier = modifier;
        this.callback = callback;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerObject;
        // The low bit is set on a copy of the stored flags. The arguments go out in a different
        // order than the constructor takes them.
        RowContentKt.handleIcon(androidx.compose.runtime.i3_2.b(this.changedFlags | 1), composer, this.callback, this.modifier, this.enabled);
        return je0.h0_2.a;
    }
}
