/*
 * Keeps a ScreenState and two actions so that a callback taking a composer and a changed value can
 * call ScreenContent.Content again with the same arguments.
 */
package app.galnora;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentWrapperA implements ve0.p_2 {
    public final ScreenState state;
    public final ve0.a_2 primaryAction;
    public final ve0.a_2 secondaryAction;

    public ContentWrapperA(ScreenState state, ve0.a_2 primaryAction, ve0.a_2 secondaryAction, int changed) {
        this.state = state;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).getClass();
        // The incoming changed value is only checked to be an Integer, and the flags passed are
        // always updateChangedFlags(1).
        ScreenContent.Content(this.state, this.primaryAction, this.secondaryAction, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(1));
        return je0.h0_2.a;
    }
}
