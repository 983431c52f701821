/*
 * Wraps a call to the choice header as a two-argument function. The constructor captures a
 * context, a snapshot state map and a DishChoice, and each invoke passes them to DishChoiceHeader
 * along with the composer it receives. The captured fields are final, so every invocation renders
 * the same choice.
 */
package app.dish.ui;

import android.content.Context;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.DishChoice;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Renders DishChoiceHeader from the context, style and choice.
 */
public final class DishChoiceContent implements Function2 {
    public final Context context;
    public final DishChoice dishChoice;
    public final SnapshotStateMap style;

    public DishChoiceContent(Context context, SnapshotStateMap style, DishChoice dishChoice, int changed) {
        this.context = context;
        this.style = style;
        this.dishChoice = dishChoice;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be an r_2; any other object makes this cast throw
        // ClassCastException.
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // A fixed 49 is passed. The constructor's changed argument is never stored.
        int b = i3_2.b(49);
        DishChoiceUiKt.DishChoiceHeader(this.context, this.style, this.dishChoice, composerFactory, b);
        return Unit.INSTANCE;
    }
}
