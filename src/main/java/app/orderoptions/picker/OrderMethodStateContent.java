/*
 * Keeps a Compose Modifier and an OrderMethodState, and each time it is invoked with a composer it
 * calls OrderTypePickerBottomSheetKt.OrderMethodTitle with them and a changed value derived from a
 * fixed constant.
 */
package app.orderoptions.picker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderoptions.views.compose.OrderMethodState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class OrderMethodStateContent implements Function2 {
    /**
     * Passed to OrderMethodTitle as its first argument, exactly as captured.
     */
    public final Modifier modifier;
    public final OrderMethodState methodState;

    public OrderMethodStateContent(Modifier modifier, OrderMethodState methodState, int changed) {
        this.modifier = modifier;
        this.methodState = methodState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast requires a Composer; any other first argument throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Always passes the fixed value 391 through RecomposeScopeImplKt.updateChangedFlags, whatever changed value the caller
        // supplied.
        int changed = RecomposeScopeImplKt.updateChangedFlags(391);
        OrderTypePickerBottomSheetKt.OrderMethodTitle(this.modifier, this.methodState, composer, changed);
        return Unit.INSTANCE;
    }
}
