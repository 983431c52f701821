/*
 * Builds a section when invoked with a composer and a changed value. It creates
 * DishQuantityAndSubmit content from the text, the active flag, the click and quantity callbacks,
 * the DishAction and a MutableState, and passes that content with a fixed int and the composer to
 * k.b. The result goes to yh_2.a with the stored x1.j_2 value. When the check on the changed bits
 * fails, composerFactory.H() is called instead and nothing is built.
 */
package app.dish.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.dish.models.DishAction;

import app.lambdas.yh_2;

import q1.k;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DishStatusSection implements Function2 {
    public final DishAction dishState;
    public final x1.j_2 enabled;
    public final boolean active;
    public final MutableState onChange;
    public final i3.c_2 text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Function1 style;

    public DishStatusSection(x1.j_2 enabled, i3.c_2 text, boolean active, kotlin.jvm.functions.Function0 onClick, Function1 style, DishAction dishState, MutableState onChange) {
        this.enabled = enabled;
        this.text = text;
        this.active = active;
        this.onClick = onClick;
        this.style = style;
        this.dishState = dishState;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        r_2 composerFactory = (r_2) composer;
        int intValue = (Integer) changed;
        // The check receives bit 0 of changed and whether the low two bits differ from 2; changed
        // 2 gives false for both parts, changed 3 gives true for both.
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            long j = e2.x0_2.f;
            x1.j_2 modifier = this.enabled;
            q1.j_2 b = k.b(-1360209784, new DishQuantityAndSubmit(this.text, this.active, this.onClick, this.style, this.dishState, this.onChange), composerFactory);
            yh_2.a(modifier, null, j, j, 0.0f, 12, null, b, composerFactory, 12782976, 82);
        } else {
            composerFactory.H();
        }
        return Unit.INSTANCE;
    }
}
