package app.dish.ui;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.DishAction;

import app.lambdas.yh_2;

import q1.k;

import je0.h0_2;

import ve0.l_2;
import ve0.p_2;

public final class DishStatusSection implements p_2 {
    public final DishAction dishState;
    public final x1.j_2 enabled;
    public final boolean active;
    public final e2_2 onChange;
    public final i3.c_2 text;
    public final ve0.a_2 onClick;
    public final l_2 style;

    public DishStatusSection(x1.j_2 enabled, i3.c_2 text, boolean active, ve0.a_2 onClick, l_2 style, DishAction dishState, e2_2 onChange) {
        this.enabled = enabled;
        this.text = text;
        this.active = active;
        this.onClick = onClick;
        this.style = style;
        this.dishState = dishState;
        this.onChange = onChange;
    }

    @Override // ve0.p_2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        int intValue = (Integer) changed;
        // The second argument to t is false only when changed & 3 equals 2.
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            // One constant fills both long arguments to yh_2.a.
            long j = e2.x0_2.f;
            x1.j_2 modifier = this.enabled;
            // The inner content captures the text, active flag, click action, quantity callback,
            // action and state; enabled only supplies the modifier.
            q1.j_2 b = k.b(-1360209784, new DishQuantityAndSubmit(this.text, this.active, this.onClick, this.style, this.dishState, this.onChange), composerFactory);
            yh_2.a(modifier, null, j, j, 0.0f, 12, null, b, composerFactory, 12782976, 82);
        } else {
            composerFactory.H();
        }
        return h0_2.a;
    }
}
