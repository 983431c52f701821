/*
 * Captures a budget and its report settings and, when invoked with a composer, draws them through
 * MoneyCardBudgetRow.
 */
package app.billing.report;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.billing.models.ReportSettings;
import com.alvora.tbapp.features.billing.ui.models.MoneyCardsBudgetUi;

import kotlin.Unit;

public final class MoneyCardsBudgetContentLambda implements ve0.p_2 {
    public final MoneyCardsBudgetUi budget;
    public final ReportSettings settings;
    /**
     * Taken from the constructor's int. Invoke reuses it for the changed flags, so the value fixed
     * at creation decides every later call.
     */
    public final int $parameterCount;

    public MoneyCardsBudgetContentLambda(MoneyCardsBudgetUi budget, ReportSettings settings, int i) {
        this.budget = budget;
        this.settings = settings;
        this.$parameterCount = i;
    }

    /**
     * The num argument is never read. Only the composer, cast at the first step, and the captured
     * fields feed the call.
     */
    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        // Unlike the lambdas that pass a bare 1, this keeps the captured $parameterCount with its
        // low bit forced on: 6 becomes 7, and 7 stays 7.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$parameterCount | 1);
        MoneyCardReportComponents.MoneyCardBudgetRow(this.budget, this.settings, composer, i);
        return Unit.INSTANCE;
    }

}
