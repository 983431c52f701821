package app.ui.form2;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.Unit;

import ve0.Function0;
import ve0.Function2;

import x1.d_2;
import x1.j_2;

/**
 * Forwards its captured values to HeaderBarsKt.drawTitleBar, using the composer passed to invoke.
 */
public final class FormFieldWrapper implements Function2 {
    public final j_2 modifier;
    public final String title;
    public final float elevation;
    public final Function2 navigationIcon;
    public final d_2 alignment;
    public final Integer actionIconRes;
    public final Function0 onActionClick;
    public final int changed;
    public final int defaults;

    public FormFieldWrapper(j_2 modifier, String title, float elevation, Function2 navigationIcon, d_2 alignment, Integer actionIconRes, Function0 onActionClick, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.elevation = elevation;
        this.navigationIcon = navigationIcon;
        this.alignment = alignment;
        this.actionIconRes = actionIconRes;
        this.onActionClick = onActionClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        ((Integer) o1).intValue();
        // The low bit of changed is set before passing it on, while defaults goes through
        // unchanged. Alignment sits between navigationIcon and actionIconRes, unlike
        // drawIconTitleBar in ActionRow, which takes no alignment.
        HeaderBarsKt.drawTitleBar(this.modifier, this.title, this.elevation, this.navigationIcon, this.alignment, this.actionIconRes, this.onActionClick, composer, i3_2.b(this.changed | 1), this.defaults);
        return Unit.a;
    }
}
