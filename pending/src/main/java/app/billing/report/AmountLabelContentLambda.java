/*
 * Holds one amount so that renderTotal can run later as composable content. Each invoke casts the
 * composer argument and passes the amount along with changed flags derived from 1.
 */
package app.billing.report;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Composable content that renders the captured amount through renderTotal.
 */
public final class AmountLabelContentLambda implements ve0.p_2 {
    public final double amount;

    /**
     * The int argument is not kept.
     */
    public AmountLabelContentLambda(double amount, int i) {
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        BillingReportContent.renderTotal(this.amount, composer, i);
        return Unit.INSTANCE;
    }
}
