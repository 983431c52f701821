/*
 * Composable callback that calls CardActivationScreensKt.AddLaterButton again with the captured
 * content action and flags.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final Function0 content;
    public final int flags;

    public ScreenContentLambda(Function0 content, int flags) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // flags | 1 always sets the lowest bit, so 4 becomes 5 and 5 stays 5.
        int f = this.flags | 1;
        CardActivationScreensKt.AddLaterButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        return Unit.INSTANCE;
    }
}
