/*
 * Composable content that draws AlvoraCreditSectionKt.CreditSection from the stored amount,
 * boolean flag and action.
 */
package app.billing.report;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ValueContentLambda implements kotlin.jvm.functions.Function2 {
    public final double amount;
    /**
     * A boolean passed straight through as CreditSection's second argument.
     */
    public final boolean onAdd;
    public final kotlin.jvm.functions.Function0 $onOrderClick;

    /**
     * The int argument is not stored. invoke always passes updateChangedFlags(1) and ignores its
     * second argument.
     */
    public ValueContentLambda(double amount, boolean onAdd, kotlin.jvm.functions.Function0 $onOrderClick, int i) {
        this.amount = amount;
        this.onAdd = onAdd;
        this.$onOrderClick = $onOrderClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        AlvoraCreditSectionKt.CreditSection(this.amount, this.onAdd, this.$onOrderClick, composer, i);
        return Unit.INSTANCE;
    }
}
