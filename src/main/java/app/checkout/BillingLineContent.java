/*
 * Re-invokes BillingSummary.renderBillingLine with the billing line, ordering state, delivery
 * rule, suffix flag and total price it captured, so Compose can run that line again on its own.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.restaurant.menu.OrderingState;

import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine;

import kotlin.Unit;

import delivery.rules.DeliveryRuleBase;

import kotlin.jvm.functions.Function2;

public final class BillingLineContent implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ BillingLine $BillingLine;
    public final /* synthetic */ OrderingState $VerticalScrollbar;
    public final /* synthetic */ DeliveryRuleBase $settings;
    public final /* synthetic */ double $totalPrice;
    public final /* synthetic */ boolean $useSuffix;

    public BillingLineContent(BillingLine billingLine, OrderingState orderingState, DeliveryRuleBase deliveryRuleBase, boolean useSuffix, double totalPrice, int changed) {
        this.$BillingLine = billingLine;
        this.$VerticalScrollbar = orderingState;
        this.$settings = deliveryRuleBase;
        this.$useSuffix = useSuffix;
        this.$totalPrice = totalPrice;
        // The caller's changed flags are kept, so a re-run sees the same parameter state as the
        // first call.
        this.$$changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 into the kept flags sets the lowest bit and leaves the others alone; for
        // example, flags of 6 become 7 before updateChangedFlags adjusts them.
        BillingSummary.renderBillingLine(this.$BillingLine, this.$VerticalScrollbar, this.$settings, this.$useSuffix, this.$totalPrice, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
