/*
 * Composable wrapper that, unless the composer may skip it, invokes the stored
 * ComposableLambdaImpl with the same composer and a flags value of 0.
 */
package app.ui.widgets;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class SlotContent implements Function2 {
    public final ComposableLambdaImpl content;

    public SlotContent(ComposableLambdaImpl composableLambda) {
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless the composer may skip it
        if (composerFactory.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // A fixed 0 is passed as the inner flags, so the caller's int never reaches content.
            // With an int of 2, the whole body may be skipped instead.
            Integer obj3 = 0;
            this.content.invoke(composerFactory, obj3);
        } else {
            composerFactory.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
