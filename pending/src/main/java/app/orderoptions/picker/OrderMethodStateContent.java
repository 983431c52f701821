package app.orderoptions.picker;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.orderoptions.views.compose.OrderMethodState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x1.Modifier2;

/**
 * Composable lambda that renders OrderMethodTitle with the captured modifier and method state.
 */
public final class OrderMethodStateContent implements Function2 {
    public final Modifier2 modifier;
    public final OrderMethodState methodState;

    public OrderMethodStateContent(Modifier2 modifier, OrderMethodState methodState, int changed) {
        this.modifier = modifier;
        this.methodState = methodState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        ((Number) changedArg).intValue();
        // Always passes the fixed value 391 through i3_2.b, whatever changed value the caller
        // supplied.
        int changed = i3_2.b(391);
        OrderTypePickerBottomSheetKt.OrderMethodTitle(this.modifier, this.methodState, composer, changed);
        return Unit.INSTANCE;
    }
}
