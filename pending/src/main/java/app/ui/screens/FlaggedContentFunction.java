/*
 * Restart lambda for TextFieldHandlesKt.textFieldHandle. It re-invokes that composable with the
 * captured isStartHandle, direction and state and ignores the changed argument passed in. Instead
 * it ORs bit 0 into the stored changedFlags and passes the result through
 * RecomposeScopeImplKt.updateChangedFlags before the call.
 */
package app.ui.screens;

public final class FlaggedContentFunction implements kotlin.jvm.functions.Function2 {
    public final boolean isStartHandle;
    public final t3.g_2 direction;
    public final TextFieldState state;
    public final int changedFlags;

    public FlaggedContentFunction(boolean isStartHandle, t3.g_2 direction, TextFieldState state, int changedFlags) {
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextFieldHandlesKt.textFieldHandle(this.isStartHandle, this.direction, this.state, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
