/*
 * Composable content that draws one transaction by handing its stored transaction, callbacks and
 * onDone action to BillingReportContent.renderTransaction.
 */
package app.billing.report;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.billing.report2.ReportCallbacks;

import com.alvora.tbapp.features.billing.models.Transaction;

import kotlin.Unit;

public final class TransactionContentLambda implements ve0.p_2 {
    public final Transaction transaction;
    public final ReportCallbacks viewModel;
    public final ve0.a_2 onDone;
    /**
     * Holds the constructor's int; invoke ORs 1 into it before converting it.
     */
    public final int $parameterCount;

    public TransactionContentLambda(Transaction transaction, ReportCallbacks viewModel, ve0.a_2 onDone, int i) {
        this.transaction = transaction;
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.$parameterCount = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        // Bit 0 is forced on before updateChangedFlags, so a stored 0 becomes 1 and a stored 6
        // becomes 7. The composer's own int argument is ignored.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$parameterCount | 1);
        BillingReportContent.renderTransaction(this.transaction, this.viewModel, this.onDone, composer, i);
        return Unit.INSTANCE;
    }
}
