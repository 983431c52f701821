/*
 * Restart lambda for RowContentKt.selectionHandle. It re-invokes that composable with all seven
 * captured arguments in their original order and ignores the changed argument it receives. Instead
 * it ORs bit 0 into the stored changedFlags and passes the value through
 * RecomposeScopeImplKt.updateChangedFlags. Because the arguments are passed by position, the order
 * must match selectionHandle's parameters.
 */
package app.ui.screens;

public final class ToolbarSlotContent implements kotlin.jvm.functions.Function2 {
    public final PackedSizeHolder sizeHolder;
    public final boolean isStartHandle;
    public final t3.g_2 direction;
    public final boolean handlesCrossed;
    public final long color;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public ToolbarSlotContent(PackedSizeHolder sizeHolder, boolean isStartHandle, t3.g_2 direction, boolean handlesCrossed, long color, float size, androidx.compose.ui.Modifier modifier, int changedFlags) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RowContentKt.selectionHandle(this.sizeHolder, this.isStartHandle, this.direction, this.handlesCrossed, this.color, this.size, this.modifier, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
