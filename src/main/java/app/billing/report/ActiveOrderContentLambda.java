/*
 * Composable content that draws a single active order through
 * ActiveOrdersSectionKt.ActiveOrderItem, passing that order together with the shared
 * ReportCallbacks.
 */
package app.billing.report;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.billing.report2.ReportCallbacks;

import com.alvora.tbapp.features.billing.models.UserActiveOrder;

import kotlin.Unit;

public final class ActiveOrderContentLambda implements kotlin.jvm.functions.Function2 {
    public final UserActiveOrder order;
    public final ReportCallbacks $onOrderClick;

    /**
     * The int argument is dropped. invoke always passes updateChangedFlags(1) and ignores its own
     * second argument.
     */
    public ActiveOrderContentLambda(UserActiveOrder order, ReportCallbacks $onOrderClick, int i) {
        this.order = order;
        this.$onOrderClick = $onOrderClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ActiveOrdersSectionKt.ActiveOrderItem(this.order, this.$onOrderClick, composer, i);
        return Unit.INSTANCE;
    }
}
