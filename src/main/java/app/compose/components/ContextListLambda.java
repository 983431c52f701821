/*
 * Captured call of ActiveFenteNoKt.FenteNoPager with a context, an item list, a content lambda and
 * a callback. It is replayed with the stored values each time Compose invokes it.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to FenteNoPager; unlike its siblings it keeps its flags and forwards them.
 */
public final class ContextListLambda implements Function2 {
    public final Context context;
    public final List items;
    public final Function2 content;
    public final Function1 callback;
    public final int flags;

    public ContextListLambda(Context context, List items, Function2 content, Function1 callback, int flags) {
        this.context = context;
        this.items = items;
        this.content = content;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not an Integer, or is null, throws at the cast or unboxing.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing sets the low bit whatever flags holds: 0 becomes 1, 6 becomes 7, and 1 stays 1.
        ActiveFenteNoKt.FenteNoPager(this.context, this.items, this.content, this.callback, composerFactory, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
