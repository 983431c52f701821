package app.home3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import je0.h0_2;

import ve0.a_2;
import ve0.p_2;

/**
 * Shows ErrorScreen with the stored action. The int constructor argument is not kept.
 */
public final class ActionContentWrapper implements p_2 {
    public final a_2 content;

    public ActionContentWrapper(a_2 content, int i) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer. getClass is called on it and the value is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ErrorScreen.Show(this.content, composer, changedFlags);
        return h0_2.a;
    }
}
