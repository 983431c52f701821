package app.billing.report;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Composable content for the credit section, passing the captured amount, flag and callback
 * straight to CreditSection.
 */
public final class ValueContentLambda implements ve0.p_2 {
    public final double amount;
    public final boolean onAdd;
    public final ve0.a_2 $onOrderClick;

    public ValueContentLambda(double amount, boolean onAdd, ve0.a_2 $onOrderClick, int i) {
        this.amount = amount;
        this.onAdd = onAdd;
        this.$onOrderClick = $onOrderClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        CreditSectionKt.CreditSection(this.amount, this.onAdd, this.$onOrderClick, composer, i);
        return Unit.INSTANCE;
    }
}
