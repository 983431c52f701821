/*
 * Restart lambda for RowContentKt.handlePopup. It re-invokes that composable with the captured
 * sizeHolder, alignment and content and ignores its changed argument. Instead it ORs bit 0 into
 * the stored changedFlags and passes the value through RecomposeScopeImplKt.updateChangedFlags,
 * the form the Compose runtime uses when a scope is recomposed by calling it again.
 */
package app.ui.screens;

public final class ToolbarRowContent implements kotlin.jvm.functions.Function2 {
    public final PackedSizeHolder sizeHolder;
    public final androidx.compose.ui.Alignment alignment;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final int changedFlags;

    public ToolbarRowContent(PackedSizeHolder sizeHolder, androidx.compose.ui.Alignment alignment, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changedFlags) {
        this.sizeHolder = sizeHolder;
        this.alignment = alignment;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RowContentKt.handlePopup(this.sizeHolder, this.alignment, this.content, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
