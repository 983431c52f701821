/*
 * A Compose lambda that hands the stored state and modifier to ContentCardKt.SectionCard every
 * time it runs.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import app.groceries.ui.b3_2;
import x1.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders ContentCardKt.SectionCard. The field named icon holds the modifier argument and is
 * passed in that position.
 */
public final class ScreenContentLambda implements Function2 {
    public final b3_2 state;
    public final j_2 icon;

    public ScreenContentLambda(b3_2 sectionCardState,
                               j_2 modifier, int changed) {
        this.state = sectionCardState;
        this.icon = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is only cast to Integer, so a value of another type throws ClassCastException. Its
        // value is otherwise ignored.
        final r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // The changed value passed on comes from the constant 1 through i3_2.b, whatever the
        // caller supplied.
        final int changed = i3_2.b(1);
        ContentCardKt.SectionCard(state, icon, composer, changed);
        return Unit.INSTANCE;
    }
}
