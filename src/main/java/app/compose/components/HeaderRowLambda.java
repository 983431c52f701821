/*
 * Stores the arguments for ActiveFenteNoKt.DismissButton and makes that call whenever Compose
 * invokes it. The arguments are a layout scope, two references, an int index, an enabled flag and
 * a Function1 callback.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderRowLambda implements Function2 {
    public final androidx.constraintlayout.compose.ConstraintLayoutScope modifier;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference firstRef;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference secondRef;
    public final int index;
    public final boolean enabled;
    public final Function1 callback;

    public HeaderRowLambda(androidx.constraintlayout.compose.ConstraintLayoutScope modifier, androidx.constraintlayout.compose.ConstrainedLayoutReference firstRef, androidx.constraintlayout.compose.ConstrainedLayoutReference secondRef, int index, boolean enabled, Function1 callback, int changed) {
        this.modifier = modifier;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.index = index;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting and getClass reject a second argument that is not a non-null Integer; nothing
        // else reads it.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).getClass();
        // index, enabled and callback are forwarded unchanged, and the changed flags are one fixed
        // constant for every call.
        ActiveFenteNoKt.DismissButton(this.modifier, this.firstRef, this.secondRef, this.index, this.enabled, this.callback, composerFactory, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
