/*
 * Defers an ActiveFenteNoKt.RestaurantLogo call with a context, a text, a constraint layout scope
 * and two layout references. The call runs each time Compose invokes this Function2.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextTextLambda implements Function2 {
    public final Context context;
    public final String text;
    public final androidx.constraintlayout.compose.ConstraintLayoutScope modifier;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference firstRef;
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference secondRef;

    public ContextTextLambda(Context context, String text, androidx.constraintlayout.compose.ConstraintLayoutScope modifier, androidx.constraintlayout.compose.ConstrainedLayoutReference firstRef, androidx.constraintlayout.compose.ConstrainedLayoutReference secondRef, int changed) {
        this.context = context;
        this.text = text;
        this.modifier = modifier;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast or getClass throws; its
        // value goes no further.
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).getClass();
        // firstRef and secondRef keep their order, and the flags are a fixed constant run through
        // updateChangedFlags.
        ActiveFenteNoKt.RestaurantLogo(this.context, this.text, this.modifier, this.firstRef, this.secondRef, composerFactory, RecomposeScopeImplKt.updateChangedFlags(513));
        return Unit.INSTANCE;
    }
}
