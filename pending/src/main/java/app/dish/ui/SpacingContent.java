package app.dish.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import n3.i0_2;

import je0.h0_2;

import ve0.l_2;
import ve0.p_2;

/**
 * Renders DishCommentsField with the text value and the change callback.
 */
public final class SpacingContent implements p_2 {
    public final l_2 onValueChange;
    public final i0_2 scope;

    public SpacingContent(i0_2 scope, l_2 onValueChange, int changed) {
        this.scope = scope;
        this.onValueChange = onValueChange;
    }

    @Override // ve0.p_2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        ((Integer) changed).intValue();
        // A fixed 49 is passed whatever changed is. The constructor's changed argument is
        // discarded.
        int b = i3_2.b(49);
        DishFragmentUiKt.DishCommentsField(this.scope, this.onValueChange, composerFactory, b);
        return h0_2.a;
    }
}
