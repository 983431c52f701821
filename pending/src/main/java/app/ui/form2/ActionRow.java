package app.ui.form2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.Unit;

import ve0.Function0;
import ve0.Function2;

/**
 * Forwards its captured values to HeaderBarsKt.drawIconTitleBar, using the composer passed to
 * invoke.
 */
public final class ActionRow implements Function2 {
    public final x1.j_2 modifier;
    public final String title;
    public final float elevation;
    public final q1.j_2 navigationIcon;
    public final Integer actionIconRes;
    public final Function0 onActionClick;
    public final int defaults;

    public ActionRow(x1.j_2 modifier, String title, float elevation, q1.j_2 navigationIcon, Integer actionIconRes, Function0 onActionClick, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.elevation = elevation;
        this.navigationIcon = navigationIcon;
        this.actionIconRes = actionIconRes;
        this.onActionClick = onActionClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        ((Integer) o1).intValue();
        // The fixed value 385 is passed through i3_2.b regardless of the constructor's changed.
        // defaults goes through unchanged.
        HeaderBarsKt.drawIconTitleBar(this.modifier, this.title, this.elevation, this.navigationIcon, this.actionIconRes, this.onActionClick, composer, i3_2.b(385), this.defaults);
        return Unit.a;
    }
}
