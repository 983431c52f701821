/*
 * Re-invokes BillingSummary.renderBillingSummary with the captured modifier, order list, ordering
 * state, delivery rule, suffix flag and total, so Compose can run the summary again on its own.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.restaurant.menu.OrderingState;

import kotlin.Unit;

import delivery.rules.DeliveryRuleBase;

import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.ui.Modifier;

public final class RouteContent implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ Modifier $its;
    public final /* synthetic */ List $order;
    public final /* synthetic */ DeliveryRuleBase $paymentState;
    public final /* synthetic */ OrderingState $settings;
    public final /* synthetic */ double $totalPrice;
    public final /* synthetic */ boolean $useSuffix;

    /**
     * Field names do not follow the parameters: the OrderingState goes into settings and the
     * DeliveryRuleBase into paymentState. The call below passes them in that parameter order.
     */
    public RouteContent(Modifier modifier2, List order, OrderingState orderingState, DeliveryRuleBase deliveryRuleBase, boolean useSuffix, double totalPrice, int changed) {
        this.$its = modifier2;
        this.$order = order;
        this.$settings = orderingState;
        this.$paymentState = deliveryRuleBase;
        this.$useSuffix = useSuffix;
        this.$totalPrice = totalPrice;
        this.$$changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's flags, with bit 0 set, go through updateChangedFlags, so 2 becomes 3 before
        // that adjustment.
        BillingSummary.renderBillingSummary(this.$its, this.$order, this.$settings, this.$paymentState, this.$useSuffix, this.$totalPrice, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
