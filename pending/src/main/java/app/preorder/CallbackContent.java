package app.preorder;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackContent implements Function2 {

    public final Function0 onAction;

    public CallbackContent(Function0 onAction, int i) {
        this.onAction = onAction;
    }

    /**
     * The second argument must be an Integer; BackButton always receives i3_2.b(1) rather than the
     * incoming flags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        int update = i3_2.b(1);
        PreorderInfoScreens.BackButton(onAction, composer, update);
        return Unit.INSTANCE;
    }
}
