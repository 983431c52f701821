package app.compose.components;

import android.content.Context;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to RestaurantLogo with the captured arguments; changed is not stored.
 */
public final class ContextTextLambda implements Function2 {
    public final Context context;
    public final String text;
    public final c4.k modifier;
    public final c4.d_2 firstRef;
    public final c4.d_2 secondRef;

    public ContextTextLambda(Context context, String text, c4.k modifier, c4.d_2 firstRef, c4.d_2 secondRef, int changed) {
        this.context = context;
        this.text = text;
        this.modifier = modifier;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).getClass();
        ActiveFenteNoKt.RestaurantLogo(this.context, this.text, this.modifier, this.firstRef, this.secondRef, composerFactory, i3_2.b(513));
        return Unit.INSTANCE;
    }
}
