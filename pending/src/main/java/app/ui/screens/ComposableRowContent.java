/*
 * Restart lambda for RowContentKt.handleIcon. It re-invokes that composable with the captured
 * callback, modifier and enabled flag, and ignores the changed argument it is given. Instead it
 * ORs bit 0 into the stored changedFlags and passes the value through
 * RecomposeScopeImplKt.updateChangedFlags. This is the flag form the Compose runtime uses when it
 * recomposes a scope by calling it again.
 */
package app.ui.screens;

public final class ComposableRowContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 callback;
    public final boolean enabled;
    public final int changedFlags;

    public ComposableRowContent(int changedFlags, kotlin.jvm.functions.Function0 callback, androidx.compose.ui.Modifier modifier, boolean enabled) {
        this.modifier = modifier;
        this.callback = callback;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        RowContentKt.handleIcon(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.callback, this.modifier, this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
