/*
 * Redraws a title bar through HeaderBarsKt.drawTitleBar with the captured modifier, title,
 * elevation, navigation icon, alignment, action icon and click handler. The bar can therefore be
 * drawn again with exactly those values.
 */
package app.ui.form2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class FormFieldWrapper implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final float elevation;
    public final Function2 navigationIcon;
    public final Alignment alignment;
    public final Integer actionIconRes;
    public final Function0 onActionClick;
    public final int changed;
    public final int defaults;

    public FormFieldWrapper(Modifier modifier, String title, float elevation, Function2 navigationIcon, Alignment alignment, Integer actionIconRes, Function0 onActionClick, int changed, int defaults) {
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
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // changed gets its low bit set before updateChangedFlags, so 0 becomes 1, and defaults is
        // passed through as is. ActionRow, by contrast, sends a fixed flag word.
        HeaderBarsKt.drawTitleBar(this.modifier, this.title, this.elevation, this.navigationIcon, this.alignment, this.actionIconRes, this.onActionClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
