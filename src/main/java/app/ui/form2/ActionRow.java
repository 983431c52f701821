/*
 * Redraws an icon title bar through HeaderBarsKt.drawIconTitleBar, using the captured modifier,
 * title, elevation, navigation icon, action icon and click handler. FormFieldWrapper forwards its
 * stored changed value to drawTitleBar and also takes an alignment; this class does neither and
 * passes a fixed flag word.
 */
package app.ui.form2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRow implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final float elevation;
    /**
     * This value is stored as a ComposableLambdaImpl and cast to Function2 when it is passed to
     * drawIconTitleBar.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl navigationIcon;
    public final Integer actionIconRes;
    public final Function0 onActionClick;
    public final int defaults;

    public ActionRow(androidx.compose.ui.Modifier modifier, String title, float elevation, androidx.compose.runtime.internal.ComposableLambdaImpl navigationIcon, Integer actionIconRes, Function0 onActionClick, int changed, int defaults) {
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
        // The second argument is unboxed, but the call below does not depend on it.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The fixed value 385 is passed through RecomposeScopeImplKt.updateChangedFlags regardless of the constructor's changed.
        // defaults goes through unchanged.
        HeaderBarsKt.drawIconTitleBar(this.modifier, this.title, this.elevation, (Function2) this.navigationIcon, this.actionIconRes, this.onActionClick, composer, RecomposeScopeImplKt.updateChangedFlags(385), this.defaults);
        return Unit.INSTANCE;
    }
}
