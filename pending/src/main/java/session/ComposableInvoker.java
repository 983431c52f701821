/*
 * Recomposition entry for the disposable back handler. Given a composer, it calls
 * CancellableBackHandlerKt.DisposableBackHandler again with the stored enabled flag and content.
 * The second argument is never read, and the flags come from c.
 */
package session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the back handler composable with updated flags.
 */
public final class ComposableInvoker implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final int c;

    public ComposableInvoker(int c, Function0 content, boolean enabled) {
        this.content = content;
        this.c = c;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // OR-ing with 1 sets the low bit before updateChangedFlags; for example c = 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(c | 1);
        CancellableBackHandlerKt.DisposableBackHandler(
                this.enabled,
                this.content,
                composer,
                flags);
        return Unit.INSTANCE;
    }
}
