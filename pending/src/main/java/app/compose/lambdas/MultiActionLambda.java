/*
 * No-argument callback with three modes sharing two untyped fields. Mode 0 stores an outline in
 * r_2.H, mode 1 clears a Boolean state and then runs an optional callback, and any other mode
 * passes second to first as an l_2.
 */
package app.compose.lambdas;

import app.compose.lambdas.r_2;
import androidx.compose.runtime.MutableState;
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionLambda implements a_2 {
    public final int mode;
    public final Object first;
    public final Object second;

    public MultiActionLambda(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                r_2 stateListener = (r_2) this.first;
                x2.h0_2 scope = (x2.h0_2) this.second;
                // The outline comes from C.createOutline with scope.a.c() as size, the scope's
                // layout direction, and the scope itself as density.
                stateListener.H = stateListener.C.createOutline_Pq9zytI(scope.a.c(), scope.getLayoutDirection(), scope);
                return Unit.INSTANCE;
            case 1:
                a_2 function0 = (a_2) this.first;
                ((e2_2) this.second).setValue(Boolean.FALSE);
                // The state is set to false before this null check, so it is cleared even when no
                // callback was given.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                ((l_2) this.first).invoke((RestaurantOrderHistoryOrder) this.second);
                return Unit.INSTANCE;
        }
    }
}
