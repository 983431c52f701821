package app.galnora;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

public final class ActionWrapper implements ve0.p_2 {
    public final ve0.a_2 action;

    public ActionWrapper(ve0.a_2 action, int changed) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).getClass();
        NoCardsEmptyState.ShowContent(this.action, (r_2) composerObject, i3_2.b(1));
        return je0.h0_2.a;
    }
}
