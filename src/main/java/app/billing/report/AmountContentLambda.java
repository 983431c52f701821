/*
 * Composable content that renders ReportScreensKt.TotalRow for the stored amount.
 */
package app.billing.report;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountContentLambda implements Function2 {
    public final double amount;

    /**
     * The int argument is not kept. invoke ignores its second argument and always passes
     * updateChangedFlags(1).
     */
    public AmountContentLambda(double amount, int i) {
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ReportScreensKt.TotalRow(this.amount, composer, i);
        return Unit.INSTANCE;
    }
}
