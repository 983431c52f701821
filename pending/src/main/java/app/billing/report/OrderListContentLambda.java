package app.billing.report;

import androidx.compose.runtime.i3_2;

import app.billing.report2.ReportCallbacks;

import java.util.List;

import je0.h0_2;

/**
 * Composable content that shows the captured order list through ActiveOrderList, with the click
 * callbacks passed through unchanged.
 */
public final class OrderListContentLambda implements ve0.p_2 {
    public final List orders;
    public final ReportCallbacks $onOrderClick;

    public OrderListContentLambda(List orders, ReportCallbacks $onOrderClick, int i) {
        this.orders = orders;
        this.$onOrderClick = $onOrderClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        int i = i3_2.b(1);
        ActiveOrdersSection.ActiveOrderList(this.orders, this.$onOrderClick, composer, i);
        return h0_2.a;
    }
}
