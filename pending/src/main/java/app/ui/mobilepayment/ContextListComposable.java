/*
 * Composable callback that renders MobilePaymentMoneyCards for a captured context, item list and
 * content lambda.
 */
package app.ui.mobilepayment;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextListComposable implements Function2 {
    public final Context context;
    /**
     * The list is handed on as given, and this class neither copies nor changes it.
     */
    public final List items;
    public final Function2 content;

    public ContextListComposable(Context context, List items, Function2 content, int i) {
        this.context = context;
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags come from updateChangedFlags applied to the constant 1, not from p2.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MobilePaymentRestaurantsComposeKt.MobilePaymentMoneyCards(this.context, this.items, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
