/*
 * Recomposition entry for the back handler. Given a composer, it calls
 * BackHandlerComposables.BackHandler again with the stored visible flag and content, using flags
 * derived from c. The second argument is never read.
 */
package session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the back handler composable with its content
 * and updated flags.
 */
public final class VisibleComposableInvoker implements Function2 {
    public final boolean visible;

    public final Function2 content;
    public final int c;

    public VisibleComposableInvoker(boolean visible, Function2 content, int c) {
        this.visible = visible;
        this.content = content;
        this.c = c;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // OR-ing with 1 turns the low bit on before updateChangedFlags; for example c = 0 becomes
        // 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(c | 1);
        BackHandlerComposables.BackHandler(
                this.visible,
                this.content,
                composer,
                flags);
        return Unit.INSTANCE;
    }
}
