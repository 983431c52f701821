/*
 * Lets StatusScreen be composed later through a Function2 by holding its single boolean argument.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders StatusScreenKt.StatusScreen with the captured checked value. The value given to updateChangedFlags
 * is always 1.
 */
public final class CheckboxLambda implements Function2 {
    public final boolean checked;

    public CheckboxLambda(boolean checked, int changed) {
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StatusScreenKt.StatusScreen(checked, composer, changed);
        return Unit.INSTANCE;
    }
}
