package app.billing.report;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.billing.report2.ReportCallbacks;

import com.alvora.tbapp.features.billing.models.UserActiveOrder;

import kotlin.Unit;

/**
 * Composable content for one active order row, handing the captured order and callbacks to
 * ActiveOrderItem as they are.
 */
public final class ActiveOrderContentLambda implements ve0.p_2 {
    public final UserActiveOrder order;
    public final ReportCallbacks $onOrderClick;

    public ActiveOrderContentLambda(UserActiveOrder order, ReportCallbacks $onOrderClick, int i) {
        this.order = order;
        this.$onOrderClick = $onOrderClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ActiveOrdersSection.ActiveOrderItem(this.order, this.$onOrderClick, composer, i);
        return Unit.INSTANCE;
    }
}
