package app.ui.screens;

public final class ToolbarRowContent implements ve0.p_2 {
    public final PackedSizeHolder sizeHolder;
    public final x1.d_2 alignment;
    public final q1.j_2 content;
    public final int changedFlags;

    public ToolbarRowContent(PackedSizeHolder sizeHolder, x1.d_2 alignment, q1.j_2 content, int changedFlags) {
        this.sizeHolder = sizeHolder;
        this.alignment = alignment;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerObject;
        // The low bit is set on a copy of the stored flags. The field keeps its constructed value,
        // so every invoke passes the same flags.
        int flags = androidx.compose.runtime.i3_2.b(this.changedFlags | 1);
        RowContentKt.handlePopup(this.sizeHolder, this.alignment, this.content, composer, flags);
        return je0.h0_2.a;
    }
}
