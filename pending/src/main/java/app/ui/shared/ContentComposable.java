/*
 * Runs the stored content with the fixed g0.h1_2.a object as its first argument and 6 as its int
 * argument, or skips the group.
 */
package app.ui.shared;

import androidx.compose.runtime.Composer;

public final class ContentComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public ContentComposable(androidx.compose.runtime.internal.ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is (intValue & 3) != 2 and the second is bit 0. For example, 2 gives
        // (false, 0) and 3 gives (true, 1). When shouldExecute returns false, skipToGroupEnd runs
        // and content does not.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            g0.h1_2 scope = g0.h1_2.a;
            this.content.invoke(scope, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
