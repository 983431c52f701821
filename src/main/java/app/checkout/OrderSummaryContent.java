/*
 * Re-invokes PaymentSection with the twelve values it captured: split-payment state, total, host
 * and CTA flags, entry-banner flag, header params, zero-pay and footer content, and the add, edit,
 * remove and manual-split callbacks. Compose can then run the payment section again without its
 * parent.
 */
package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payments.split.SplitPaymentsState;

public final class OrderSummaryContent implements Function2 {
    public final /* synthetic */ boolean $hideCta;
    public final /* synthetic */ boolean $isHost;
    public final /* synthetic */ boolean $showSplitEntryBanner;
    public final /* synthetic */ Function2 $splitFooter;
    public final /* synthetic */ SplitPaymentErrorParams $splitHeader;
    public final /* synthetic */ SplitPaymentsState $splitState;
    public final /* synthetic */ Function2 $splitZeroPayState;
    public final /* synthetic */ Double $total;
    public final /* synthetic */ Function0 $onAddSharer;
    public final /* synthetic */ Function1 $onEditSharerDefaultAmount;
    public final /* synthetic */ Function1 $onRemove;
    public final /* synthetic */ Function1 $onToggleSplitManual;

    /**
     * Several values are stored under names that differ from their parameters; for example, the
     * SplitPaymentErrorParams goes into splitHeader. The forwarding call must keep
     * PaymentSection's parameter order. Same-typed neighbours, such as the three booleans, the two
     * Function2 values or the three Function1 callbacks, would still type-check if swapped.
     */
    public OrderSummaryContent(SplitPaymentsState splitPaymentsState, Double total, boolean isHost, boolean hideCta, boolean showSplitEntryBanner, SplitPaymentErrorParams splitPaymentErrorParams, Function2 splitZeroPayState, Function0 onAddSharer, Function1 onEditSharerDefaultAmount, Function1 onRemove, Function1 onToggleSplitManual, Function2 splitFooter, int i) {
        this.$splitState = splitPaymentsState;
        this.$total = total;
        this.$isHost = isHost;
        this.$hideCta = hideCta;
        this.$showSplitEntryBanner = showSplitEntryBanner;
        this.$splitHeader = splitPaymentErrorParams;
        this.$splitZeroPayState = splitZeroPayState;
        this.$onAddSharer = onAddSharer;
        this.$onEditSharerDefaultAmount = onEditSharerDefaultAmount;
        this.$onRemove = onRemove;
        this.$onToggleSplitManual = onToggleSplitManual;
        this.$splitFooter = splitFooter;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The total is a boxed Double passed through as it is, so a null total reaches
        // PaymentSection unchanged. The flags come from updateChangedFlags(1), not from the
        // caller.
        CheckoutPaymentsKt.PaymentSection(this.$splitState, this.$total, this.$isHost, this.$hideCta, this.$showSplitEntryBanner, this.$splitHeader, this.$splitZeroPayState, this.$onAddSharer, this.$onEditSharerDefaultAmount, this.$onRemove, this.$onToggleSplitManual, this.$splitFooter, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
