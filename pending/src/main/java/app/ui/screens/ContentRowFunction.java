/*
 * Defers a call to ContentRowKt.contentRow: the composable lambda is captured at construction, and
 * each invoke forwards it with the composer it receives and returns Unit.
 */
package app.ui.screens;

public final class ContentRowFunction implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    /**
     * The changed argument is not kept. Invoke always passes the fixed flag 7 instead.
     */
    public ContentRowFunction(androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // The caller's changedObject is never read, so flags from the call site do not reach
        // contentRow.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        ContentRowKt.contentRow(this.content, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
