/*
 * Composable lambda that draws PreorderInfoScreens.BackButton with the onAction captured at
 * construction and returns Unit.
 */
package app.preorder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackContent implements Function2 {

    public final Function0 onAction;

    public CallbackContent(Function0 onAction, int i) {
        this.onAction = onAction;
    }

    /**
     * The second argument must be an Integer; BackButton always receives RecomposeScopeImplKt.updateChangedFlags(1) rather than the
     * incoming flags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast or unboxed before use, so a non-Composer or non-Integer argument
        // throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int update = RecomposeScopeImplKt.updateChangedFlags(1);
        PreorderInfoScreens.BackButton(onAction, composer, update);
        return Unit.INSTANCE;
    }
}
