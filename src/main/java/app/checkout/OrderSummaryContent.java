package app.checkout;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payments.split.SplitPaymentsState;

/**
 * Forwards twelve captured values to PaymentSection unchanged. $total is a boxed Double, so it may
 * be null.
 */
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
     * The first Function2 becomes $splitZeroPayState. The four callbacks follow, then the second
     * Function2 becomes $splitFooter. The trailing int is dropped.
     */
    public OrderSummaryContent(SplitPaymentsState splitPaymentsState, Double d, boolean z, boolean z2, boolean z3, SplitPaymentErrorParams splitPaymentErrorParams, Function2 function2, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function2 function22, int i) {
        this.$splitState = splitPaymentsState;
        this.$total = d;
        this.$isHost = z;
        this.$hideCta = z2;
        this.$showSplitEntryBanner = z3;
        this.$splitHeader = splitPaymentErrorParams;
        this.$splitZeroPayState = function2;
        this.$onAddSharer = function0;
        this.$onEditSharerDefaultAmount = function1;
        this.$onRemove = function12;
        this.$onToggleSplitManual = function13;
        this.$splitFooter = function22;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        CheckoutPaymentsKt.PaymentSection(this.$splitState, this.$total, this.$isHost, this.$hideCta, this.$showSplitEntryBanner, this.$splitHeader, this.$splitZeroPayState, this.$onAddSharer, this.$onEditSharerDefaultAmount, this.$onRemove, this.$onToggleSplitManual, this.$splitFooter, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
