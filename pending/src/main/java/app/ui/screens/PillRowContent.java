/*
 * Content lambda that either runs the handle content or skips it, depending on the changed flags
 * that Compose passes in. When it runs, it wraps a remembered HandleContent lambda in a call to
 * n0_2.a, along with a value derived from viewConfiguration.
 */
package app.ui.screens;

public final class PillRowContent implements kotlin.jvm.functions.Function2 {
    public final y2.b4_2 viewConfiguration;
    public final long color;
    public final boolean isStartHandle;
    public final androidx.compose.ui.Modifier modifier;
    public final PackedSizeHolder sizeHolder;

    public PillRowContent(y2.b4_2 viewConfiguration, long color, boolean isStartHandle, androidx.compose.ui.Modifier modifier, PackedSizeHolder sizeHolder) {
        this.viewConfiguration = viewConfiguration;
        this.color = color;
        this.isStartHandle = isStartHandle;
        this.modifier = modifier;
        this.sizeHolder = sizeHolder;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // When the low two bits of changed equal 2, the first argument is false and the composer
        // may skip. For example changed = 2 can skip, while 0, 1 or 3 always run. Bit 0 is passed
        // as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // rememberComposableLambda keys the HandleContent wrapper with the fixed 1260045569
            // and tracking enabled. The key must stay the same so the composer finds the same
            // remembered slot on each recomposition.
            androidx.compose.runtime.n0_2.a(y2.w1_2.s_3.a(this.viewConfiguration), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1260045569, true, new HandleContent(this.color, this.isStartHandle, this.modifier, this.sizeHolder), composer), composer, 56);
        } else {
            // Skipping jumps to the end of the current group so its remembered slots are kept
            // unchanged.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
