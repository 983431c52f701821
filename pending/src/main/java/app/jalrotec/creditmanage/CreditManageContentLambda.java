/*
 * Fragment content lambda that draws the credit manage page. Each invoke reads the fragment's
 * lazily created view model and passes it to CreditManagePageUi, unless the composer check on the
 * incoming flags leads to the H call instead.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.auto_credit.views.creditmanage.AlvoraCreditManageFragment;

import billing.credit2.CreditsViewModelBase;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditManageContentLambda implements Function2 {
    public final AlvoraCreditManageFragment this$0;

    public CreditManageContentLambda(AlvoraCreditManageFragment alvoraCreditManageFragment) {
        this.this$0 = alvoraCreditManageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The second argument to t is false only when the low two bits equal 2: an input of 2
        // gives false and 3 gives true. The first argument is the lowest bit alone.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            // The viewModel field is cast to Lazy, so getValue creates the view model on first
            // access and returns the same instance afterwards. The changed flags here are 0.
            CreditManagePageUiKt.CreditManagePageUi((CreditsViewModelBase) ((Lazy) this.this$0.viewModel).getValue(), composer, 0);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
