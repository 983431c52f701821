/*
 * Content lambda that renders CreditAmountKtKt.CreditAmountSection for the captured amount
 * whenever it is invoked with a composer. It passes a fixed 1 through updateChangedFlags and
 * ignores the incoming integer after casting it.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountContentLambda implements Function2 {
    public final double $amount;

    public AmountContentLambda(double amount, int i) {
        this.$amount = amount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CreditAmountKtKt.CreditAmountSection(this.$amount, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
