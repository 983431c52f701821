/*
 * Keeps an action so that a callback taking a composer and a changed value can call
 * NoCardsEmptyState.ShowContent again with it.
 */
package app.galnora;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionWrapper implements ve0.p_2 {
    public final ve0.a_2 action;

    public ActionWrapper(ve0.a_2 action, int changed) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).getClass();
        // The incoming changed value is only type-checked, and the flags passed are always
        // updateChangedFlags(1).
        NoCardsEmptyState.ShowContent(this.action, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(1));
        return je0.h0_2.a;
    }
}
