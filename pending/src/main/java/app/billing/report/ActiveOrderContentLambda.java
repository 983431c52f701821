package app.billing.report;

import androidx.compose.runtime.i3_2;

import app.billing.report2.ReportCallbacks;

import com.alvora.tbapp.features.billing.models.UserActiveOrder;

import je0.h0_2;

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
        int i = i3_2.b(1);
        ActiveOrdersSection.ActiveOrderItem(this.order, this.$onOrderClick, composer, i);
        return h0_2.a;
    }
}
