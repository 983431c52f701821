/*
 * Captures an i0_2 value and a value-change callback and, when invoked with a composer, renders
 * DishFragmentUiKt.DishCommentsField with them.
 */
package app.dish.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import n3.i0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpacingContent implements Function2 {
    public final Function1 onValueChange;
    public final i0_2 scope;

    public SpacingContent(i0_2 scope, Function1 onValueChange, int changed) {
        this.scope = scope;
        this.onValueChange = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // The flags come from the fixed value 49, so every invoke sends the same flags whatever
        // changed holds.
        int b = i3_2.b(49);
        DishFragmentUiKt.DishCommentsField(this.scope, this.onValueChange, composerFactory, b);
        return Unit.INSTANCE;
    }
}
