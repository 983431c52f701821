package account.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.i3_2;

import je0.h0_2;

import ve0.a_2;

import ve0.p_2;

public final class ActionLambda implements p_2 {
    public final a_2 action;

    public ActionLambda(a_2 action, int i) {
        this.action = action;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Unboxing throws if p1 is null. ShowSpotlight gets its flag from i3_2.b(1), not from p1.
        int changed = i3_2.b(1);
        JalroTecSpotlight.ShowSpotlight(this.action, composer, changed);
        return h0_2.a;
    }
}
