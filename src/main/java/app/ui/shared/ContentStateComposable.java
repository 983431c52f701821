/*
 * Runs the stored content with the BoxWithConstraintsScope captured at construction and 0 as its
 * int argument, or skips the group.
 */
package app.ui.shared;

import androidx.compose.runtime.Composer;

public final class ContentStateComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public final androidx.compose.foundation.layout.BoxWithConstraintsScope scope;

    public ContentStateComposable(androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.foundation.layout.BoxWithConstraintsScope scope) {
        this.content = content;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // For example, intValue 2 passes (false, 0) and 3 passes (true, 1). When shouldExecute
        // returns false, skipToGroupEnd runs instead.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The scope is fixed at construction, so every run sees the same
            // BoxWithConstraintsScope instance.
            androidx.compose.foundation.layout.BoxWithConstraintsScope scope = this.scope;
            this.content.invoke(scope, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
