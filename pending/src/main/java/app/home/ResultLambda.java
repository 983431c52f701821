/*
 * Kind 0 wraps a HomeScreenState's title in an ff0.l_2 and returns null when there is no title.
 * Any other kind builds a Koin ParametersHolder whose mutable list holds only the captured
 * HomeNavigationActivity.
 */
package app.home;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolder;
import com.alvora.tbapp.features.home.HomeNavigationActivity;

import kotlin.collections.ArraysKt;

public final class ResultLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public ResultLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = ((HomeScreenState) this.captured).title;
                if (str != null) {
                    return new ff0.l_2(str);
                }
                return null;
            default:
                // The activity is the sole parameter placed in the holder's list.
                Object[] parameters = {(HomeNavigationActivity) this.captured};
                KProperty<Object>[] delegates = HomeNavigationActivity.delegates;
                return new ParametersHolder(ArraysKt.toMutableList(parameters), 2);
        }
    }
}
