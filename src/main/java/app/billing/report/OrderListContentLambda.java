/*
 * Composable content that renders a whole list of active orders through
 * ActiveOrdersSectionKt.ActiveOrderList, passing the stored ReportCallbacks along with it.
 */
package app.billing.report;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.billing.report2.ReportCallbacks;

import java.util.List;

import kotlin.Unit;

public final class OrderListContentLambda implements kotlin.jvm.functions.Function2 {
    public final List orders;
    public final ReportCallbacks $onOrderClick;

    /**
     * The int argument is not stored, and invoke always passes updateChangedFlags(1).
     */
    public OrderListContentLambda(List orders, ReportCallbacks $onOrderClick, int i) {
        this.orders = orders;
        this.$onOrderClick = $onOrderClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ActiveOrdersSectionKt.ActiveOrderList(this.orders, this.$onOrderClick, composer, i);
        return Unit.INSTANCE;
    }
}
