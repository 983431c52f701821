/*
 * Content lambda that renders MoneyCardCreditContent.JalroTecNotice with the captured visibility
 * flag each time it is invoked with a composer.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityContentLambda implements Function2 {
    public final boolean $isVisible;

    public VisibilityContentLambda(boolean z, int i) {
        this.$isVisible = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the fixed value 7 through updateChangedFlags. The incoming integer
        // is cast but otherwise ignored.
        MoneyCardCreditContent.JalroTecNotice(this.$isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
