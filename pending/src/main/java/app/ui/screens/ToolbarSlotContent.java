package app.ui.screens;

/**
 * Captures every argument of one selectionHandle call so the same values can be passed again on
 * each invoke.
 */
public final class ToolbarSlotContent implements ve0.p_2 {
    public final PackedSizeHolder sizeHolder;
    public final boolean isStartHandle;
    public final t3.g_2 direction;
    public final boolean handlesCrossed;
    public final long color;
    public final float size;
    public final x1.j_2 modifier;
    public final int changedFlags;

    public ToolbarSlotContent(PackedSizeHolder sizeHolder, boolean isStartHandle, t3.g_2 direction, boolean handlesCrossed, long color, float size, x1.j_2 modifier, int changedFlags) {
        this.sizeHolder = sizeHolder;
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.handlesCrossed = handlesCrossed;
        this.color = color;
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerObject;
        // The low bit is set on a copy of the stored flags. The field stays as constructed.
        int flags = androidx.compose.runtime.i3_2.b(this.changedFlags | 1);
        RowContentKt.selectionHandle(this.sizeHolder, this.isStartHandle, this.direction, this.handlesCrossed, this.color, this.size, this.modifier, composer, flags);
        return je0.h0_2.a;
    }
}
