/*
 * Composable content that draws the payment report by passing its stored context, PaymentReport,
 * item list, callbacks and both function arguments to BillingReportContent.renderPaymentReport.
 */
package app.billing.report;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.billing.report2.ReportCallbacks;
import payments.report.PaymentReport;

import java.util.List;

import kotlin.Unit;

public final class WalletContentLambda implements ve0.p_2 {
    public final Context context;
    public final PaymentReport wallet;
    public final List items;
    public final ReportCallbacks $onOrderClick;
    public final ve0.a_2 onSelect;
    public final ve0.l_2 selectedApp;

    /**
     * The trailing int is accepted but not stored, so it has no effect on invoke.
     */
    public WalletContentLambda(Context context, PaymentReport wallet, List items, ReportCallbacks $onOrderClick, ve0.a_2 onSelect, ve0.l_2 selectedApp, int i) {
        this.context = context;
        this.wallet = wallet;
        this.items = items;
        this.$onOrderClick = $onOrderClick;
        this.onSelect = onSelect;
        this.selectedApp = selectedApp;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        // The second argument of invoke is not read; the composer is the only input taken from the
        // caller.
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        // Unlike its sibling lambdas, this passes the fixed value 196609, not 1, to RecomposeScopeImplKt.b.
        int i = RecomposeScopeImplKt.updateChangedFlags(196609);
        BillingReportContent.renderPaymentReport(this.context, this.wallet, this.items, this.$onOrderClick, this.onSelect, this.selectedApp, composer, i);
        return Unit.INSTANCE;
    }
}
